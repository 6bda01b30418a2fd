/*
 * Supplies the One, Two and Three fragments that fill this pad's guide.
 */
package com.talvotec.a8bitdo.activity;

public class SFC30Activity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new SFC30OneActivity();
        two = new SFC30TwoActivity();
        three = new SFC30ThreeActivity();
    }
}

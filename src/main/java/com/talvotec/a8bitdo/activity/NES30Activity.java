/*
 * Supplies the One, Two and Three fragments that fill this pad's guide.
 */
package com.talvotec.a8bitdo.activity;

public class NES30Activity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new NES30OneActivity();
        two = new NES30TwoActivity();
        three = new NES30ThreeActivity();
    }
}

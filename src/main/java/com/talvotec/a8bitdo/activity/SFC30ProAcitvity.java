/*
 * Fills the guide's three pages with this pad's own One, Two and Three fragments.
 */
package com.talvotec.a8bitdo.activity;

public class SFC30ProAcitvity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new SFC30ProOneActivity();
        two = new SFC30ProTwoActivity();
        three = new SFC30ProThreeActivity();
    }
}

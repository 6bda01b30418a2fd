/*
 * Fills the guide's three pages with this pad's One, Two and Three fragments.
 */
package com.talvotec.a8bitdo.activity;

public class FC30Activity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new FC30OneActivity();
        two = new FC30TwoActivity();
        three = new FC30ThreeActivity();
    }
}

/*
 * Fills the guide's three pages with this pad's One, Two and Three fragments.
 */
package com.talvotec.a8bitdo.activity;

public class M30Activity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new M30OneActivity();
        two = new M30TwoActivity();
        three = new M30ThreeActivity();
    }
}

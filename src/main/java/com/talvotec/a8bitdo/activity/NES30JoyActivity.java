/*
 * Fills the guide's three pages with this pad's own One, Two and Three fragments.
 */
package com.talvotec.a8bitdo.activity;

public class NES30JoyActivity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new NES30JoyOneActivity();
        two = new NES30JoyTwoActivity();
        three = new NES30JoyThreeActivity();
    }
}

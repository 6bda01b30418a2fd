/*
 * Supplies the One, Two and Three fragments that fill this pad's guide.
 */
package com.talvotec.a8bitdo.activity;

public class Fc30JoyActivity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new Fc30JoyOneActivity();
        two = new Fc30JoyTwoActivity();
        three = new Fc30JoyThreeActivity();
    }
}

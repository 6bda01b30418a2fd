/*
 * Supplies the One, Two and Three fragments that fill this pad's guide.
 */
package com.talvotec.a8bitdo.activity;

public class ZeroActivity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new ZeroOneActivity();
        two = new ZeroTwoActivity();
        three = new ZeroThreeActivity();
    }
}

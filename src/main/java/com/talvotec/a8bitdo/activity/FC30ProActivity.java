/*
 * Sets all three page fragments before the base onCreate builds the pager.
 */
package com.talvotec.a8bitdo.activity;

public class FC30ProActivity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new FC30ProOneActivity();
        two = new FC30ProTwoActivity();
        three = new FC30ProThreeActivity();
    }
}

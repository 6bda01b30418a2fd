/*
 * Sets all three page fragments before the base onCreate builds the pager, as required.
 */
package com.talvotec.a8bitdo.activity;

public class NES30ProActivity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new NES30ProOneActivity();
        two = new NES30ProTwoActivity();
        three = new NES30ProThreeActivity();
    }
}

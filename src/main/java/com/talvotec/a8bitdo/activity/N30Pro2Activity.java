/*
 * Sets all three page fragments before the base onCreate builds the pager.
 */
package com.talvotec.a8bitdo.activity;

public class N30Pro2Activity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new N30Pro2OneActivity();
        two = new N30Pro2TwoActivity();
        three = new N30Pro2ThreeActivity();
    }
}

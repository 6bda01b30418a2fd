/*
 * Sets all three page fragments before the base onCreate builds its pager.
 */
package com.talvotec.a8bitdo.activity;

public class SN30PlusAcitvity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new SN30PlusOneActivity();
        two = new SN30PlusTwoActivity();
        three = new SN30PlusThreeActivity();
    }
}

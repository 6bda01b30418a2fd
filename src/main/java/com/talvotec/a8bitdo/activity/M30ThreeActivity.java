/*
 * Fills XSFC30PROThreeAnimation's fields, including the two extra highlights connentHighlight2 and
 * connentHighlight3, six drawables in all, plus the PAIR_PRO text string.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class M30ThreeActivity extends XSFC30PROThreeAnimation {
    @Override
    public void initData() {
        handleNormal = R.drawable.m30_above_normal;
        handleHighlight = R.drawable.m30_above_highlight;
        connentNormal = R.drawable.m30_after_one;
        connentHighlight = R.drawable.m30_after_two;
        connentHighlight2 = R.drawable.m30_after_three;
        connentHighlight3 = R.drawable.m30_after_four;
        text = getString(R.string.PAIR_PRO);
    }

}

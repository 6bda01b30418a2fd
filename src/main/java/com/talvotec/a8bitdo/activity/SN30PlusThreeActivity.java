/*
 * When initData is called, fills the inherited fields with the controller's two images, an
 * indicator base, and three further indicator stages, and sets the pairing prompt text from a
 * string resource.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SN30PlusThreeActivity extends XSFC30PROThreeAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.sn30plus_above_normal;
        handleHighlight = R.drawable.sn30plus_above_highlight;
        connentNormal = R.drawable.sn30plus_after_one;
        connentHighlight = R.drawable.sn30plus_after_two;
        connentHighlight2 = R.drawable.sn30plus_after_three;
        connentHighlight3 = R.drawable.sn30plus_after_four;
        text = getString(R.string.PAIR_PRO);
    }
}

/*
 * When initData is called, fills the inherited fields with the controller's two images, an
 * indicator base, and three further indicator stages, and sets the pairing prompt text from a
 * string resource.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SFC30ProThreeActivity extends XSFC30PROThreeAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.sfc30pro_above_nomal;
        handleHighlight = R.drawable.sfc30pro_above_highlight;
        connentNormal = R.drawable.sfc30pro_after_one;
        connentHighlight = R.drawable.sfc30pro_after_two;
        connentHighlight2 = R.drawable.sfc30pro_after_three;
        connentHighlight3 = R.drawable.sfc30pro_after_five;
        text = getString(R.string.PAIR_PRO);
    }
}

/*
 * Fills XThreeAnimation's fields with the same normal and highlight drawables as
 * NES30ProOneActivity, a different handleHighlight, and the PAIR text.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30ProThreeActivity extends XThreeAnimation {


    @Override
    public void initData() {
        handleNormal = R.drawable.fc30handleindicatornormal;
        handleHighlight = R.drawable.fc30handleindicator_normal_pair_p;
        connentNormal = R.drawable.fc30handleindicatornormal;
        connentHighlight = R.drawable.fc30handleindicatorhighlight;
        text = getString(R.string.PAIR);
    }
}

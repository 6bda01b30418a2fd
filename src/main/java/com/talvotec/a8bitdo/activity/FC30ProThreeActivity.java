/*
 * Gives an XThreeAnimation screen its handle and indicator images and a text from the PAIR string
 * resource; both normal images share one drawable.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class FC30ProThreeActivity extends XThreeAnimation {


    @Override
    public void initData() {
        handleNormal = R.drawable.fc30handleindicatornormal;
        handleHighlight = R.drawable.fc30handleindicator_normal_pair_p;
        connentNormal = R.drawable.fc30handleindicatornormal;
        connentHighlight = R.drawable.fc30handleindicatorhighlight;
        text = getString(R.string.PAIR);

    }
}

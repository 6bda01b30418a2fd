/*
 * Supplies XOneAnimation's drawables, with one resource as both handleNormal and connentNormal,
 * and takes the text from the times_second_power string.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30ProOneActivity extends XOneAnimation {

    @Override
    public void initData() {

        handleNormal = R.drawable.fc30handleindicatornormal;
        handleHighlight = R.drawable.fc30handleindicator_normal_p;
        connentNormal = R.drawable.fc30handleindicatornormal;
        connentHighlight = R.drawable.fc30handleindicatorhighlight;
        text = getString(R.string.times_second_power);

    }
}

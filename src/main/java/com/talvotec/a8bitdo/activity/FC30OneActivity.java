/*
 * Fills the inherited handle and indicator image fields of an XOneAnimation screen with its normal
 * and highlighted drawables.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class FC30OneActivity extends XOneAnimation {


    @Override
    public void initData() {
        handleNormal = R.drawable.nes30normalnormal;
        handleHighlight = R.drawable.fc_normal_selected;
        connentNormal = R.drawable.nes30handleindicator_normal;
        connentHighlight = R.drawable.nes30handleindicator_highlight;
    }

}

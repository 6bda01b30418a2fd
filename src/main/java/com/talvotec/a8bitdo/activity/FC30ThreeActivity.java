/*
 * Gives an XThreeAnimation screen its normal and highlighted handle and indicator drawables,
 * leaving the inherited text field untouched.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class FC30ThreeActivity extends XThreeAnimation {


    @Override
    public void initData() {
        handleNormal = R.drawable.nes30normalnormal;
        handleHighlight = R.drawable.nes_normal_selected_select;
        connentNormal = R.drawable.nes30handleindicator_normal;
        connentHighlight = R.drawable.nes30handleindicator_highlight;
    }
}

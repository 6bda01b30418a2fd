/*
 * When initData is called, fills the inherited fields with the controller image, its
 * select-highlight version and the two indicator drawables.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SFC30ThreeActivity extends XThreeAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.snes30normalnormal;
        handleHighlight =R.drawable.snes30_normal_selected_select;
        connentNormal = R.drawable.senshandleindicatornormal;
        connentHighlight = R.drawable.senshandleindicatorhighlight;
    }
}

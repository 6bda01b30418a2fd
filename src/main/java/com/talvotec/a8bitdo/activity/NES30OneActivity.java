/*
 * Fills XOneAnimation's handle and connent drawables but, unlike the other XOneAnimation
 * subclasses here, sets no text, so that field keeps XOneAnimation's own value.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30OneActivity extends XOneAnimation {



    @Override
    public void initData() {
        handleNormal = R.drawable.nesnormalnormal;
        handleHighlight = R.drawable.nes_normal_selected;
        connentNormal = R.drawable.neshandleindicator_normal;
        connentHighlight = R.drawable.neshandleindicator_highlight;
    }
}

/*
 * When initData is called, fills the inherited image fields with the same controller and indicator
 * drawables that SFC30OneActivity uses.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SNES30OneActivity extends XOneAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.snes30normalnormal;
        handleHighlight = R.drawable.snes30_normal_selected;
        connentNormal = R.drawable.senshandleindicatornormal;
        connentHighlight = R.drawable.senshandleindicatorhighlight;
    }
}

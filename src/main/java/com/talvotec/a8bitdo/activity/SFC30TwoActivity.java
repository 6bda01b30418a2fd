/*
 * When initData is called, sets the connection display name and the normal and highlighted connect
 * images; ispro keeps its inherited value.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SFC30TwoActivity extends BasicOneKeyConnent {

    @Override
    public void initData() {
        connentName = "8Bitdo SFC30 GamePad";
        connentImage = R.drawable.snes_connent_normal;
        connentHighlightImage = R.drawable.snes_connent_highlight;
    }
}

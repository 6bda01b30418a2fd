/*
 * Overrides initData to fill the inherited connentName text and the normal and highlighted
 * connentImage drawable ids for this gamepad.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30TwoActivity extends BasicOneKeyConnent {
    @Override
    public void initData() {
        connentName = "8Bitdo NES30 GamePad";
        connentImage = R.drawable.nes30_connent_normal;
        connentHighlightImage = R.drawable.nes30_connent_highlight;
    }
}

/*
 * Sets ispro to true and gives BasicOneKeyConnent the device name and its normal and highlighted
 * connect drawables.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class M30TwoActivity extends BasicOneKeyConnent {

    @Override
    public void initData() {
        ispro = true;
        connentName = "8BitDo M30 gamepad";
        connentImage = R.drawable.m30_connect_nomal;
        connentHighlightImage = R.drawable.m30_connect_highlight;
    }

}

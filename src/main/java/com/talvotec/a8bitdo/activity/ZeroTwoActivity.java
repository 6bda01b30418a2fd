package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

/**
 * Gives BasicOneKeyConnent the display name and the normal and highlighted connect images for the
 * Zero 2 gamepad.
 */
public class ZeroTwoActivity extends BasicOneKeyConnent {



    @Override
    public void initData() {
        connentName = "8BitDo Zero 2 gamepad";
        connentImage = R.drawable.zero_connent_normal;
        connentHighlightImage = R.drawable.zero_connent_highlight;
    }
}

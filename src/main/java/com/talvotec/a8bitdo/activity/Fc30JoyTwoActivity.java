/*
 * Gives BasicOneKeyConnent a device name and normal and highlighted connent drawables, and sets
 * the inherited ispro flag to true.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class Fc30JoyTwoActivity extends BasicOneKeyConnent {

    @Override
    public void initData() {
        connentName = "8Bitdo Joy";
        connentImage = R.drawable.fc30_arcade_connent_normal;
        connentHighlightImage = R.drawable.fc30_arcade_connent_highlight;
        ispro = true;
    }
}

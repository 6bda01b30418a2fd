/*
 * Reuses Fc30JoyTwoActivity's connent drawables under a different device name string, and likewise
 * sets ispro to true for BasicOneKeyConnent.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30JoyTwoActivity extends BasicOneKeyConnent {

    @Override
    public void initData() {

        connentName = "8Bitdo NES30 Arcade";
        connentImage = R.drawable.fc30_arcade_connent_normal;
        connentHighlightImage = R.drawable.fc30_arcade_connent_highlight;
        ispro = true;
    }
}

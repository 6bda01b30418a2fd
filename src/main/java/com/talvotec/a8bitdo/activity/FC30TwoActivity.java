/*
 * Assigns this controller's device name string and its normal and highlighted connent drawables to
 * fields inherited from BasicOneKeyConnent.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class FC30TwoActivity extends BasicOneKeyConnent{
    @Override
    public void initData() {
                connentName = "8Bitdo FC30 GamePad";
        connentImage = R.drawable.fc30_connent_normal;
        connentHighlightImage = R.drawable.fc30_connent_highlight;

    }
}

/*
 * Gives BasicOneKeyConnent a device name and pro_connent normal and highlighted drawables, and
 * sets the inherited ispro flag to true.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30ProTwoActivity extends BasicOneKeyConnent {


    @Override
    public void initData() {
        connentName = "8Bitdo NES30 Pro";
        connentImage = R.drawable.pro_connent_normal;
        connentHighlightImage = R.drawable.pro_connent_highlight;
        ispro = true;
    }
}

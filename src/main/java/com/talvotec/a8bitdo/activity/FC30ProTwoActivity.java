/*
 * Configures the one-key connect fragment to look for a pad named "8Bitdo FC30 Pro", with pro
 * button images and the PRO test screen.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class FC30ProTwoActivity extends BasicOneKeyConnent {


    @Override
    public void initData() {
        connentName ="8Bitdo FC30 Pro";
        connentImage = R.drawable.pro_connent_normal;
        connentHighlightImage = R.drawable.pro_connent_highlight;
        ispro = true;
    }
}

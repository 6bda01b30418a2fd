/*
 * Fills the four drawable ids inherited from XOneAnimation with the Zero controller's handle and
 * indicator images, and adds nothing else.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class ZeroOneActivity extends XOneAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.zeronormal;
        handleHighlight = R.drawable.zeroselected;
        connentNormal = R.drawable.zerohandleindicatornormal;
        connentHighlight  = R.drawable.zerohandleindicatorhighlight;

    }

}

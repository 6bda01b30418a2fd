package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class ZeroThreeActivity extends XThreeAnimation {

    @Override
    public void initData() {
        // These are the Zero controller's images for XThreeAnimation. They are assigned before
        // initView() shows handleNormal, and the highlight uses zero_selected_select.
        handleNormal = R.drawable.zeronormal;
        handleHighlight = R.drawable.zero_selected_select;
        connentNormal = R.drawable.zerohandleindicatornormal;
        connentHighlight  = R.drawable.zerohandleindicatorhighlight;
    }
}

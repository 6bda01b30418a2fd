/*
 * Assigns exactly the same drawables and PAIR text as Fc30JoyThreeActivity, with handleNormal and
 * connentNormal sharing one resource.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30JoyThreeActivity extends XThreeAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.fc30jobnormalnormal;
        handleHighlight = R.drawable.fc30job_normal_selected_select;
        connentNormal = R.drawable.fc30jobnormalnormal;
        connentHighlight = R.drawable.fc30jobhandieindicatorhighlight;
        text = getString(R.string.PAIR);
    }
}

/*
 * Configures XOneAnimation by filling its inherited handle and connent drawables, and its text
 * from a string resource; handleNormal and connentNormal share one drawable.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class Fc30JoyOneActivity extends XOneAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.fc30jobnormalnormal;
        handleHighlight = R.drawable.fc30job_normal_selected;
        connentNormal = R.drawable.fc30jobnormalnormal;
        connentHighlight = R.drawable.fc30jobhandieindicatorhighlight;
        text = getString(R.string.times_second_home);
    }
}

/*
 * Uses the same four drawables as Fc30JoyOneActivity for XOneAnimation, differing only in taking
 * its text from the times_second string.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30JoyOneActivity extends XOneAnimation {


    @Override
    public void initData() {
        handleNormal = R.drawable.fc30jobnormalnormal;
        handleHighlight = R.drawable.fc30job_normal_selected;
        connentNormal = R.drawable.fc30jobnormalnormal;
        connentHighlight = R.drawable.fc30jobhandieindicatorhighlight;
        text = getString(R.string.times_second);
    }
}

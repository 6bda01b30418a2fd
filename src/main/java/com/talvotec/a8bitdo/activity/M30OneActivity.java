/*
 * Sets XOneAnimation's four handle and connent drawables, each a distinct resource, and loads the
 * text from the start_times_second string.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class M30OneActivity extends XOneAnimation {

   @Override
    public void initData() {

        handleNormal = R.drawable.m30_normal;
        handleHighlight = R.drawable.m30_normal_select;
        connentNormal = R.drawable.m30_after;
        connentHighlight = R.drawable.m30_after_one;
        text = getString(R.string.start_times_second);
    }

}

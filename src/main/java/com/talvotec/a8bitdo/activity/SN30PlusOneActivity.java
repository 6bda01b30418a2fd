/*
 * When initData is called, fills the inherited image fields with this pad's controller and
 * indicator drawables and sets the prompt text from a string resource.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SN30PlusOneActivity extends XOneAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.sn30plus_nomal;
        handleHighlight = R.drawable.sn30plus_highlight;
        connentNormal = R.drawable.sn30plus_after;
        connentHighlight = R.drawable.sn30plus_after_one;
        text = getString(R.string.start_times_second);
    }
}

/*
 * When initData is called, fills the inherited image fields with this pad's controller and
 * indicator drawables and sets the prompt text from a string resource.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SFC30ProOneActivity extends XOneAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.sfc30pro_nomal;
        handleHighlight = R.drawable.sfc30pro_highlight;
        connentNormal = R.drawable.sfc30pro_after_nomal;
        connentHighlight = R.drawable.sfc30pro_after_one;
        text = getString(R.string.start_times_second);
    }
}

/*
 * When initData is called, fills the inherited fields with the same drawables and prompt string
 * that SFC30ProOneActivity uses.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SNES30ProOneActivity extends XOneAnimation {

    @Override
    public void initData() {
        handleNormal = R.drawable.sfc30pro_nomal;
        handleHighlight = R.drawable.sfc30pro_highlight;
        connentNormal = R.drawable.sfc30pro_after_nomal;
        connentHighlight = R.drawable.sfc30pro_after_one;
        text = getString(R.string.start_times_second);
    }
}

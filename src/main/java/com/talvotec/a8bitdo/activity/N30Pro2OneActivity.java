/*
 * Supplies XOneAnimation with this device's handle and connent drawables, normal and highlighted,
 * and the start_times_second text string.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class N30Pro2OneActivity extends XOneAnimation {
    @Override
    public void initData() {
        handleNormal = R.drawable.n30pro2_handle;
        handleHighlight = R.drawable.n30pro2_handle_h;
        connentNormal = R.drawable.n30pro2_connent;
        connentHighlight = R.drawable.n30pro2_connent_h;
        text = getString(R.string.start_times_second);
    }
}

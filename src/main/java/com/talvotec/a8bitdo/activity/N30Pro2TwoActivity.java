/*
 * Gives BasicOneKeyConnent this device's name and connect drawables, and sets the inherited ispro
 * flag to true.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class N30Pro2TwoActivity extends BasicOneKeyConnent {

    @Override
    public void initData() {
        connentName = "8BitDo N30 Pro 2";
        connentImage = R.drawable.n30pro2_connect_nomal;
        connentHighlightImage = R.drawable.n30pro2_connect_highlight;
        ispro = true;
    }
}

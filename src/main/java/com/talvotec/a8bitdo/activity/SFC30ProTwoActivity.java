/*
 * When initData is called, sets the connection display name, the normal and highlighted connect
 * images, and sets ispro to true.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SFC30ProTwoActivity extends BasicOneKeyConnent {

    @Override
    public void initData() {
        connentName = "8Bitdo SF30 Pro";
        connentImage = R.drawable.sfc30pro_connect_nomal;
        connentHighlightImage = R.drawable.sfc30pro_connent_highlight;
        ispro = true;
    }
}

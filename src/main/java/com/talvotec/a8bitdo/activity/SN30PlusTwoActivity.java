/*
 * When initData is called, sets ispro to true and sets the connection display name and the normal
 * and highlighted connect images.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class SN30PlusTwoActivity extends BasicOneKeyConnent {

    @Override
    public void initData() {
        ispro = true;
        connentName = "8BitDo SN30 Pro+";
        connentImage = R.drawable.sn30plus_connect_nomal;
        connentHighlightImage = R.drawable.sn30plus_connect_highlight;
    }


}

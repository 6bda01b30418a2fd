/*
 * Fills XThreeAnimation's fields; one drawable serves as both handleNormal and connentNormal, and
 * the text is the PAIR string.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class N30Pro2ThreeActivity extends XThreeAnimation {
    @Override
    public void initData() {
        handleNormal = R.drawable.n30pro2_connent;
        handleHighlight = R.drawable.n30pro2_connent_p;
        connentNormal = R.drawable.n30pro2_connent;
        connentHighlight = R.drawable.n30pro2_connent_h;
        text = getString(R.string.PAIR);
    }
}

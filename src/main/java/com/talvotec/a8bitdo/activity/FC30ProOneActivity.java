/*
 * Fills an XOneAnimation screen's inherited image fields and its text from a string resource; its
 * normal handle and normal indicator share one drawable.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

 public class FC30ProOneActivity extends XOneAnimation {
    @Override
    public void initData() {
        // 根据不同的 手柄 显示不同的图片
        handleNormal = R.drawable.fc30handleindicatornormal;
        handleHighlight =  R.drawable.fc30handleindicator_normal_p;

        connentNormal = R.drawable.fc30handleindicatornormal;
        connentHighlight = R.drawable.fc30handleindicatorhighlight;

        text = getString(R.string.times_second_power);
    }


}

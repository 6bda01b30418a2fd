/*
 * Sets the four inherited image fields by overriding initData: the handle and its indicator, each
 * in a normal and a highlighted form, given as drawable ids.
 */
package com.talvotec.a8bitdo.activity;

import com.talvotec.a8bitdo.R;

public class NES30ThreeActivity extends XThreeAnimation {
    @Override
    public void initData() {
    handleNormal = R.drawable.nesnormalnormal;      //手柄的正常图片
    handleHighlight = R.drawable.nes30_normal_selected_select;  //手柄的高亮图片
    connentNormal = R.drawable.neshandleindicator_normal;       //手柄指示灯正常
    connentHighlight = R.drawable.neshandleindicator_highlight; //手柄指示灯高亮
    }
}

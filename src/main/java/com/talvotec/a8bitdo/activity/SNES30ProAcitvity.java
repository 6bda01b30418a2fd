/*
 * Shows its own One page, then the Two and Three classes SFC30ProAcitvity uses.
 */
package com.talvotec.a8bitdo.activity;

public class SNES30ProAcitvity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new SNES30ProOneActivity();
        two = new SFC30ProTwoActivity();
        three = new SFC30ProThreeActivity();
    }
}

/*
 * Shows its own One page but the Two and Three classes SFC30Activity uses.
 */
package com.talvotec.a8bitdo.activity;

public class SNES30Activity extends BasicGuideActivity {
    @Override
    public void initData() {
        one = new SNES30OneActivity();
        two = new SFC30TwoActivity();
        three = new SFC30ThreeActivity();
    }
}

package com.talvotec.a8bitdo.View;

import android.content.Context;
import android.widget.ImageView;

/**
 * One mapped button on the touch-screen overlay: code is the controller button it stands for (0
 * for the placeholder), highlight is set while that button is held.
 */
public class TouchScreenView extends ImageView {
    public int code;
    public boolean highlight;

    public TouchScreenView(Context context) {
        super(context);
    }
}

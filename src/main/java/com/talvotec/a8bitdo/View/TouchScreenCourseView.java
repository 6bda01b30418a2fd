package com.talvotec.a8bitdo.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tutorial panel of the overlay. setString shows html in textView; each img src is a drawable
 * id and is drawn twice the text's line height high.
 */
public class TouchScreenCourseView extends LinearLayout {
    public TextView textView;

    public TouchScreenCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setString(String html) {
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = getResources().getDrawable(Integer.parseInt(source));
                int size = textView.getLineHeight() * 2;
                drawable.setBounds(0, 0, size, size);
                return drawable;
            }
        }, null));
    }
}

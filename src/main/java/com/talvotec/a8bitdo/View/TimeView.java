/*
 * Draws a short label on a new transparent square bitmap of the given side, in one orange colour,
 * with the text half the side high.
 */
package com.talvotec.a8bitdo.View;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the guide's seconds count ("0s", "1s", ...) centred on a square bitmap.
 */
public class TimeView {
    public static Bitmap BitmapWithSecond(int size, String text) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xff, 0xb2, 0x1c));
        paint.setTextSize(size * 0.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically, not
        // just their baseline.
        canvas.drawText(text, size * 0.5f, size * 0.5f - (paint.descent() + paint.ascent()) * 0.5f, paint);
        return bitmap;
    }
}

/*
 * Draws an NES30 gamepad picture and, on top of it, a highlight image for each button whose public
 * flag is true. onDraw scales one background drawable into a landscape fit and a portrait fit, and
 * keeps each fit's sizes and ratios in the _l and _p fields. On a rotate pass it copies one of
 * these sets into the active fields that every button uses. Button positions are written in a 3668
 * by 1642 design grid and mapped to the screen through those ratios plus leftMargin and topMargin.
 */
package com.talvotec.a8bitdo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.tool.Tool;

public class NES30View extends View {
    /**
     * bg is the landscape background and bg_p the portrait one; both are decoded from the same
     * drawable and then replaced by their scaled copies.
     */
    private Bitmap bg, bg_p;
    /**
     * Button overlay bitmaps, rescaled with the active background ratios on every rotate pass.
     */
    private Bitmap l1, r1, up, down, left, right, select, start, y, a, x, b;
    private Paint paint;
    /**
     * The active set: xPxScale and yPxScaly turn design-grid units into decoded-bitmap pixels, and
     * scaleWidth and scaleHeight turn those pixels into drawn pixels.
     */
    private float xPxScale, yPxScaly, scaleWidth, scaleHeight;
    private float xPxScale_l, yPxScaly_l, scaleWidth_l, scaleHeight_l;
    private float xPxScale_p, yPxScaly_p, scaleWidth_p, scaleHeight_p;
    private int screenWitdh, screenHeight, screenWitdh_p, screenHeight_p, screenWitdh_l, screenHeight_l;
    /**
     * Each true flag makes onDraw paint that button's overlay over the background.
     */
    public boolean l1bool, l2bool, r1bool, r2bool, upbool, downbool, leftbool, rightbool, selectbool, startbool, ybool, abool, xbool, bbool;
    public boolean analog_leftbool, analog_rightbool;
    /**
     * The view area for the portrait fit and for vertical centring. It is never assigned here, so
     * the caller must set it; while height is 0, bg_p is not built.
     */
    public int height, width;
    //bg差点插入的x轴方向
    private int insetx = 10, insettop = 10;
    private int leftMargin = 0, topMargin = 0;       // 背景相对于父控件的左边距   // 背景相对于父控件的上边距
    public boolean crossScreen = true;//true 横屏   //false 竖屏
    /**
     * Starts true so the first draw builds every bitmap (the portrait one once height is known);
     * after each orientation change set it true again before redrawing.
     */
    public boolean rotate = true;

    public NES30View(Context context) {
        super(context);
    }

    public NES30View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NES30View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NES30View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    {
        // An instance initializer runs for every constructor, so paint is set before any draw.
        paint = new Paint();
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景开始
        if (bg == null) {
            // Landscape fit spans the window width minus insetx on each side, keeping the
            // 3668:1642 aspect. For example, a 1940 px window gives 1920 px width and 1920 / 3668
            // × 1642 ≈ 859 px height.
            screenWitdh = Tool.getWindowWidth(getContext()) - insetx * 2;//确定尺寸
            screenHeight = (int) (screenWitdh / 3668.0f * 1642.0f);
            bg = BitmapFactory.decodeResource(getResources(), R.drawable.nes30_test);
            scaleWidth = screenWitdh * 1.0f / (bg.getWidth() * 1.0f);
            scaleHeight = screenHeight * 1.0f / (bg.getHeight() * 1.0f);

            // The design grid may differ in size from the decoded bitmap, so these ratios keep the
            // grid coordinates independent of resource density.
            xPxScale = bg.getWidth() * 1.0f / 3668.0f;
            yPxScaly = bg.getHeight() * 1.0f / 1642.0f;

            // The filter flag false means no bilinear filtering when resizing.
            bg = Bitmap.createScaledBitmap(bg, screenWitdh, screenHeight, false);

            // Saved as the landscape set so that a later rotate pass can restore it after portrait
            // values were active.
            screenWitdh_l = screenWitdh;
            screenHeight_l = screenHeight;
            xPxScale_l = xPxScale;
            yPxScaly_l = yPxScaly;
            scaleWidth_l = scaleWidth;
            scaleHeight_l = scaleHeight;
        }

        // Built once the height is known, and again after each rotation.
        if ((bg_p == null || rotate) && height != 0) {
            // Decoded again because bg already holds the scaled landscape copy, not the original.
            bg_p = BitmapFactory.decodeResource(getResources(), R.drawable.nes30_test);
            screenHeight_p = height - insettop * 2;//确定尺寸
            // First try to fill the height minus insettop top and bottom, then derive the width
            // from the aspect ratio.
            screenWitdh_p = (int) (screenHeight_p / 1642.0f * 3668.0f);
            topMargin = 0;
            // If too wide, fit to the width and centre vertically. Example: height 600 and width
            // 1000 give 580 px tall by 1295 px wide, which is too wide, so the fit becomes 1000 ×
            // 447 with topMargin (600 − 447) / 2 = 76.
            if (screenWitdh_p > width) {
                screenWitdh_p = width;
                screenHeight_p = (int) (screenWitdh_p / 3668.0f * 1642.0f);
                topMargin = (int) ((height - screenHeight_p) * 0.5);
            }

            scaleWidth_p = screenWitdh_p * 1.0f / (bg_p.getWidth() * 1.0f);
            scaleHeight_p = screenHeight_p * 1.0f / (bg_p.getHeight() * 1.0f);

            bg_p = Bitmap.createScaledBitmap(bg_p, screenWitdh_p, screenHeight_p, false);

        }
        if (rotate) {//每次横竖屏切换前，准备相应的底图
            if (!crossScreen) {
                // insettop when fitted to the height, else the centring margin worked out above.
                topMargin = (int) ((height - screenHeight_p) * 0.5);
            } else {
                if (height != 0) {
                    // Centres the landscape image vertically; this is skipped while height is
                    // still unknown.
                    topMargin = (int) ((height - screenHeight_l) * 0.5);
                }
                leftMargin = 0;
            }
        }
        // Only on a rotate pass are the active sizes and ratios swapped, so that the button
        // bitmaps rebuilt below use the fit that matches crossScreen.
        if (rotate) {
            if (crossScreen) {//横屏
                screenWitdh = screenWitdh_l;
                screenHeight = screenHeight_l;
                xPxScale = xPxScale_l;
                yPxScaly = yPxScaly_l;
                scaleWidth = scaleWidth_l;
                scaleHeight = scaleHeight_l;
                leftMargin = insetx;
                canvas.drawBitmap(bg, insetx, topMargin, paint);
            } else {
                screenWitdh = screenWitdh_p;
                screenHeight = screenHeight_p;
                // The landscape x and y ratios are reused because both backgrounds come from the
                // same drawable, so the grid-to-bitmap ratio is identical.
                xPxScale = xPxScale_l;
                yPxScaly = yPxScaly_l;
                scaleWidth = scaleWidth_p;
                scaleHeight = scaleHeight_p;
                // Centres the portrait image horizontally in width.
                leftMargin = (int) ((width - screenWitdh_p) * 0.5);
                canvas.drawBitmap(bg_p, leftMargin, topMargin, paint);
            }
        } else {
            // Ordinary redraw: the bitmaps and ratios are kept, and only the margins are
            // recomputed for the current orientation; the portrait topMargin stays as the rotate
            // pass left it.
            if (crossScreen) {
                if (height != 0) {
                    topMargin = (int) ((height - screenHeight_l) * 0.5);
                }
                leftMargin = insetx;
                canvas.drawBitmap(bg, insetx, topMargin, paint);
            } else {
                leftMargin = (int) ((width - screenWitdh_p) * 0.5);
                canvas.drawBitmap(bg_p, leftMargin, topMargin, paint);
            }
        }

        //bg结束
        //l1开始
        if (l1 == null || rotate) {
            // Scaled by the same ratio as the background, so each overlay keeps its size relative
            // to the picture. On a rotate pass every overlay is decoded afresh.
            l1 = BitmapFactory.decodeResource(getResources(), R.drawable.l_nes30);//确定尺寸
            l1 = Bitmap.createScaledBitmap(l1, (int)(l1.getWidth() * 1.0f * scaleWidth), (int)(l1.getHeight() * 1.0f * scaleHeight), false);
        }

        //r1开始
        if (r1 == null || rotate) {
            r1 = BitmapFactory.decodeResource(getResources(), R.drawable.r_nes30);//确定尺寸
            r1 = Bitmap.createScaledBitmap(r1, (int)(r1.getWidth() * 1.0f * scaleWidth), (int)(r1.getHeight() * 1.0f * scaleHeight), false);
        }

        //up开始
        if (up == null || rotate) {
            up = BitmapFactory.decodeResource(getResources(), R.drawable.up_nes30);//确定尺寸
            up = Bitmap.createScaledBitmap(up, (int)(up.getWidth() * 1.0f * scaleWidth), (int)(up.getHeight() * 1.0f * scaleHeight), false);
        }
        //down开始
        if (down == null || rotate) {
            down = BitmapFactory.decodeResource(getResources(), R.drawable.down_nes30);//确定尺寸
            down = Bitmap.createScaledBitmap(down, (int)(down.getWidth() * 1.0f * scaleWidth), (int)(down.getHeight() * 1.0f * scaleHeight), false);
        }
        //left开始
        if (left == null || rotate) {
            left = BitmapFactory.decodeResource(getResources(), R.drawable.left_nes30);//确定尺寸
            left = Bitmap.createScaledBitmap(left, (int)(left.getWidth() * 1.0f * scaleWidth), (int)(left.getHeight() * 1.0f * scaleHeight), false);
        }
        //right开始
        if (right == null || rotate) {
            right = BitmapFactory.decodeResource(getResources(), R.drawable.right_nes30);//确定尺寸
            right = Bitmap.createScaledBitmap(right, (int)(right.getWidth() * 1.0f * scaleWidth), (int)(right.getHeight() * 1.0f * scaleHeight), false);
        }
        //select开始
        if (select == null || rotate) {
            select = BitmapFactory.decodeResource(getResources(), R.drawable.select_nes30);//确定尺寸
            select = Bitmap.createScaledBitmap(select, (int)(select.getWidth() * 1.0f * scaleWidth), (int)(select.getHeight() * 1.0f * scaleHeight), false);
        }
        //start开始
        if (start == null || rotate) {
            start = BitmapFactory.decodeResource(getResources(), R.drawable.start_nes30);//确定尺寸
            start = Bitmap.createScaledBitmap(start, (int)(start.getWidth() * 1.0f * scaleWidth), (int)(start.getHeight() * 1.0f * scaleHeight), false);
        }
        //y开始
        if (y == null || rotate) {
            y = BitmapFactory.decodeResource(getResources(), R.drawable.y_nes30);//确定尺寸
            y = Bitmap.createScaledBitmap(y, (int)(y.getWidth() * 1.0f * scaleWidth), (int)(y.getHeight() * 1.0f * scaleHeight), false);
        }
        //a开始
        if (a == null || rotate) {
            a = BitmapFactory.decodeResource(getResources(), R.drawable.a_nes30);//确定尺寸
            a = Bitmap.createScaledBitmap(a, (int)(a.getWidth() * 1.0f * scaleWidth), (int)(a.getHeight() * 1.0f * scaleHeight), false);
        }
        //x开始
        if (x == null || rotate) {
            x = BitmapFactory.decodeResource(getResources(), R.drawable.x_nes30);//确定尺寸
            x = Bitmap.createScaledBitmap(x, (int)(x.getWidth() * 1.0f * scaleWidth), (int)(x.getHeight() * 1.0f * scaleHeight), false);
        }
        //b开始
        if (b == null || rotate) {
            b = BitmapFactory.decodeResource(getResources(), R.drawable.b_nes30);//确定尺寸
            b = Bitmap.createScaledBitmap(b, (int)(b.getWidth() * 1.0f * scaleWidth), (int)(b.getHeight() * 1.0f * scaleHeight), false);
        }
        if (l1bool) {
            // Screen position = design coordinate × xPxScale × scaleWidth + margin. Because
            // xPxScale × scaleWidth equals drawn width / 3668, the product does not depend on the
            // bitmap size.
            canvas.drawBitmap(l1, 0 * xPxScale*scaleWidth + leftMargin, topMargin + 0 * yPxScaly*scaleHeight, paint);
        }
        if (r1bool) {
            // Example: with a 1920 px landscape fit, x = 3073 × 1920 / 3668 + 10 ≈ 1618.
            canvas.drawBitmap(r1, 3073 * xPxScale*scaleWidth + leftMargin, topMargin + 0 * yPxScaly*scaleHeight, paint);
        }
        if (upbool) {
            canvas.drawBitmap(up, 590 * xPxScale*scaleWidth + leftMargin, topMargin + 718 * yPxScaly*scaleHeight, paint);
        }
        if (downbool) {
            canvas.drawBitmap(down, 590 * xPxScale*scaleWidth + leftMargin, topMargin + 1115 * yPxScaly*scaleHeight, paint);
        }
        if (leftbool) {
            canvas.drawBitmap(left, 392 * xPxScale*scaleWidth + leftMargin, topMargin + 916 * yPxScaly*scaleHeight, paint);
        }
        if (rightbool) {
            canvas.drawBitmap(right, 789 * xPxScale*scaleWidth + leftMargin, topMargin + 916 * yPxScaly*scaleHeight, paint);
        }
        if (selectbool) {
            // select and start share design row 1088 and differ only in x.
            canvas.drawBitmap(select, 1327 * xPxScale*scaleWidth + leftMargin, topMargin + 1088 * yPxScaly*scaleHeight, paint);
        }
        if (startbool) {
            canvas.drawBitmap(start, 1798 * xPxScale*scaleWidth + leftMargin, topMargin + 1088 * yPxScaly*scaleHeight, paint);
        }
        if (ybool) {
            canvas.drawBitmap(y, 2365 * xPxScale*scaleWidth + leftMargin, topMargin + 704 * yPxScaly*scaleHeight, paint);
        }
        if (abool) {
            canvas.drawBitmap(a, 3034 * xPxScale*scaleWidth + leftMargin, topMargin + 704 * yPxScaly*scaleHeight, paint);
        }
        if (xbool) {
            // x and b share design column 2700, one above the other.
            canvas.drawBitmap(x, 2700 * xPxScale*scaleWidth + leftMargin, topMargin + 368 * yPxScaly*scaleHeight, paint);
        }
        if (bbool) {
            canvas.drawBitmap(b, 2700 * xPxScale*scaleWidth + leftMargin, topMargin + 1039 * yPxScaly*scaleHeight, paint);
        }
        // Cleared so that later draws reuse the scaled bitmaps instead of decoding them again.
        rotate = false;
    }
}

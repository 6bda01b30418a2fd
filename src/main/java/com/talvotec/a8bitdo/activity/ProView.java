/*
 * Draws a game-pad picture with its pressed buttons highlighted and its two stick images moved by
 * their deflection. In landscape the picture is fitted to the window; in portrait it is fitted to
 * an area the caller supplies. Between draws the caller sets the public button flags, the stick
 * values, width, height, crossScreen and rotate, and onDraw reads all of them. The landscape and
 * portrait backgrounds are scaled from the same resource. On a rotate pass the chosen mode's size
 * and scale ratios are copied into the shared active fields that every overlay position uses.
 * Positions are written on a 3668 by 1782 design grid and converted to screen pixels on each draw.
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

public class ProView extends View {

    /**
     * Button overlays and stick images. bg is the landscape background and bg_p the portrait one,
     * each scaled to its own area.
     */
    private Bitmap analog_left,analog_right,bg,l1,l2,r1,r2,up,down,left,right,select,start,y,a,x,b,
            bg_p;

    /**
     * screenWitdh, screenHeight, scaleWidth and scaleHeight hold the active mode's background size
     * and its bitmap-to-screen ratio. The _p fields hold the portrait values, and the two margins
     * offset every drawn image.
     */
    private int screenWitdh,screenHeight,leftMargin,topMargin,screenWitdh_p,screenHeight_p;
    private float scaleWidth,scaleHeight,scaleWidth_p,scaleHeight_p;

    /**
     * Landscape size and scale, saved at the first draw so they can be restored when switching
     * back from portrait.
     */
    private int screenWitdh_l,screenHeight_l;
    private float scaleWidth_l,scaleHeight_l;

    /**
     * Saved design-to-bitmap ratios. Portrait uses them too, because both backgrounds are decoded
     * from the same resource.
     */
    private float xPxScale_l,yPxScaly_l;

    /**
     * Set by the caller. Each true button flag draws that button's overlay on the next draw, and
     * the two analog flags switch the stick art to its highlight version.
     */
    public boolean l1bool,l2bool,r1bool,r2bool,upbool,downbool,leftbool,rightbool,selectbool,startbool,ybool,
            abool,xbool,bbool,analog_leftbool,analog_rightbool;

    private Paint paint;

    /**
     * Ratio from the 3668-unit design grid to pixels of the decoded background. Multiplied by
     * scaleWidth it gives screen pixels.
     */
    private float xPxScale;
    private float yPxScaly;

    /**
     * Landscape gap on each side of the background, in pixels.
     */
    private int insetx=10;

    /**
     * Portrait gap above and below the background when it is fitted to the height.
     */
    private int insettop=10;

    /**
     * Stick deflections from the caller. A value of 100 offsets the stick image by the full
     * 180-unit travel, and the sign gives the direction.
     */
    public float leftx,lefty,rightx,righty;

    public ProView(Context context) {
        super(context);
    }

    public ProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean crossScreen = true;//判断是否是横屏

    /**
     * Set true by the caller after a change of orientation or size. The next onDraw rebuilds the
     * portrait background, reapplies margins and scales, rescales every button, and then clears
     * the flag.
     */
    public boolean rotate = true;

    {
        paint = new Paint();
        leftMargin = 0;
        topMargin = 0;
    }

    /**
     * Available drawing area, supplied by the caller. While width is 0, the portrait background
     * is not built.
     */
    public int height;

    public int width;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Runs on the first draw only. Landscape width is the window width minus insetx on both
        // sides, and the height keeps the 3668:1782 design ratio, so a width of 1000 px gives a
        // height of 485 px.
        if(bg ==null){
            screenWitdh = Tool.getWindowWidth(getContext())-insetx*2;
            screenHeight = (int)(screenWitdh /3668.0f*1782.0f);
            bg = BitmapFactory.decodeResource(getResources(), R.drawable.pro3);
            // These ratios must be read from the decoded size, before bg is replaced by its scaled
            // copy, whose size is the screen size.
            scaleWidth = (1.0f*screenWitdh)/(1.0f*bg.getWidth());
            scaleHeight = (1.0f*screenHeight)/(1.0f*bg.getHeight());

            xPxScale = (1.0f* bg.getWidth())/3668.0f;
            yPxScaly = (1.0f* bg.getHeight())/1782.0f;

            bg = Bitmap.createScaledBitmap(bg,screenWitdh , screenHeight, false);

            screenWitdh_l = screenWitdh;
            screenHeight_l = screenHeight;

            xPxScale_l = xPxScale;
            yPxScaly_l = yPxScaly;

            scaleWidth_l = scaleWidth;
            scaleHeight_l = scaleHeight;
        }

        // Built once the size is known, and again after each rotation.
        if((bg_p ==null||rotate)&&width!=0){
            bg_p = BitmapFactory.decodeResource(getResources(), R.drawable.pro3);
            // Fit to the given height first. If the resulting width overflows, fit to the width
            // and centre vertically instead. For example, with width 800 and height 600: a height
            // of 580 gives a width of 1193, which is too wide, so the result is 800 by 388 with
            // topMargin 106.
            screenHeight_p = height -insettop*2;
            screenWitdh_p = (int)(screenHeight_p /1782.0f*3668.0f);
            topMargin = 0;
            if(screenWitdh_p>width){
                screenWitdh_p = width;
                screenHeight_p = (int)(screenWitdh_p/3668.0f*1782.0f);
                topMargin = (int)((height -screenHeight_p)*0.5);
            }
            // Ratios are taken against the unscaled decode, the same base the button art is
            // multiplied against.
            scaleWidth_p = (1.0f*screenWitdh_p)/(1.0f*bg_p.getWidth());
            scaleHeight_p = (1.0f*screenHeight_p)/(1.0f*bg_p.getHeight());

            bg_p = Bitmap.createScaledBitmap(bg_p,screenWitdh_p , screenHeight_p, false);

        }
        if(rotate){
            if(!crossScreen){
                // insettop when fitted to the height, else the centring margin worked out above.
                topMargin = (int)((height -screenHeight_p)*0.5);
            }else{
                if(height !=0){
                    // Centres the landscape background vertically; this is skipped while height is
                    // still 0.
                    topMargin = (int)((height -screenHeight_l)*0.5);
                }
                leftMargin = 0;
            }
        }
        // Only a rotate pass swaps the active size and scale fields to the current mode. Other
        // passes keep whatever the last rotate pass set, which keeps the buttons aligned with the
        // background.
        if(rotate){
            if(crossScreen){
                screenWitdh = screenWitdh_l;
                screenHeight = screenHeight_l;

                xPxScale = xPxScale_l;
                yPxScaly = yPxScaly_l;

                scaleWidth = scaleWidth_l;
                scaleHeight = scaleHeight_l;

                leftMargin = insetx;
                canvas.drawBitmap(bg, insetx, topMargin, paint);
            }else{
                screenWitdh = screenWitdh_p;
                screenHeight = screenHeight_p;

                xPxScale = xPxScale_l;
                yPxScaly = yPxScaly_l;

                scaleWidth = scaleWidth_p;
                scaleHeight = scaleHeight_p;

                // Centres the portrait background horizontally.
                leftMargin = (int)((width-screenWitdh_p)*0.5);
                canvas.drawBitmap(bg_p, leftMargin, topMargin, paint);
            }
        }else{
            // Without rotate only the margins are refreshed, so a change in landscape height still
            // re-centres the picture.
            if(crossScreen){
                if(height !=0){
                    topMargin = (int)((height -screenHeight_l)*0.5);
                }
                leftMargin = insetx;
                canvas.drawBitmap(bg, insetx, topMargin, paint);
            }else{
                leftMargin = (int)((width-screenWitdh_p)*0.5);
                canvas.drawBitmap(bg_p, leftMargin, topMargin, paint);
            }
        }
        // Button art is decoded and scaled once, then again on each rotate pass, using the
        // background's ratios so it lines up with it. This must come after the mode switch above,
        // which sets scaleWidth.
        if(l1 ==null||rotate){
            l1 = BitmapFactory.decodeResource(getResources(), R.drawable.l1_pro);
            l1 = Bitmap.createScaledBitmap(l1, (int)(l1.getWidth()*1.0f*scaleWidth), (int)(l1.getHeight()*1.0f*scaleHeight), false);
        }
        if(l2 ==null||rotate){
            l2 = BitmapFactory.decodeResource(getResources(), R.drawable.l2_pro);
            l2 = Bitmap.createScaledBitmap(l2, (int)(l2.getWidth()*1.0f*scaleWidth), (int)(l2.getHeight()*1.0f*scaleHeight), false);
        }
        if(r1 ==null||rotate){
            r1 = BitmapFactory.decodeResource(getResources(), R.drawable.r1_pro);
            r1 = Bitmap.createScaledBitmap(r1, (int)(r1.getWidth()*1.0f*scaleWidth), (int)(r1.getHeight()*1.0f*scaleHeight), false);
        }
        if(r2 ==null||rotate){
            r2 = BitmapFactory.decodeResource(getResources(), R.drawable.r2_pro);
            r2 = Bitmap.createScaledBitmap(r2, (int)(r2.getWidth()*1.0f*scaleWidth), (int)(r2.getHeight()*1.0f*scaleHeight), false);
        }
        if(up ==null||rotate){
            up = BitmapFactory.decodeResource(getResources(), R.drawable.up_pro);
            up = Bitmap.createScaledBitmap(up, (int)(up.getWidth()*1.0f*scaleWidth), (int)(up.getHeight()*1.0f*scaleHeight), false);
        }
        if(down ==null||rotate){
            down = BitmapFactory.decodeResource(getResources(), R.drawable.down_pro);
            down = Bitmap.createScaledBitmap(down, (int)(down.getWidth()*1.0f*scaleWidth), (int)(down.getHeight()*1.0f*scaleHeight), false);
        }
        if(left ==null||rotate){
            left = BitmapFactory.decodeResource(getResources(), R.drawable.left_pro);
            left = Bitmap.createScaledBitmap(left, (int)(left.getWidth()*1.0f*scaleWidth), (int)(left.getHeight()*1.0f*scaleHeight), false);
        }
        if(right ==null||rotate){
            right = BitmapFactory.decodeResource(getResources(), R.drawable.right_pro);
            right = Bitmap.createScaledBitmap(right, (int)(right.getWidth()*1.0f*scaleWidth), (int)(right.getHeight()*1.0f*scaleHeight), false);
        }
        if(select ==null||rotate){
            select = BitmapFactory.decodeResource(getResources(), R.drawable.select_pro);
            select = Bitmap.createScaledBitmap(select, (int)(select.getWidth()*1.0f*scaleWidth), (int)(select.getHeight()*1.0f*scaleHeight), false);
        }
        if(start ==null||rotate){
            start = BitmapFactory.decodeResource(getResources(), R.drawable.start_pro);
            start = Bitmap.createScaledBitmap(start, (int)(start.getWidth()*1.0f*scaleWidth), (int)(start.getHeight()*1.0f*scaleHeight), false);
        }
        if(y ==null||rotate){
            y = BitmapFactory.decodeResource(getResources(), R.drawable.y_pro);
            y = Bitmap.createScaledBitmap(y, (int)(y.getWidth()*1.0f*scaleWidth), (int)(y.getHeight()*1.0f*scaleHeight), false);
        }
        if(a ==null||rotate){
            a = BitmapFactory.decodeResource(getResources(), R.drawable.a_pro);
            a = Bitmap.createScaledBitmap(a, (int)(a.getWidth()*1.0f*scaleWidth), (int)(a.getHeight()*1.0f*scaleHeight), false);
        }
        if(x ==null||rotate){
            x = BitmapFactory.decodeResource(getResources(), R.drawable.x_pro);
            x = Bitmap.createScaledBitmap(x, (int)(x.getWidth()*1.0f*scaleWidth), (int)(x.getHeight()*1.0f*scaleHeight), false);
        }
        if(b ==null||rotate){
            b = BitmapFactory.decodeResource(getResources(), R.drawable.b_pro);
            b = Bitmap.createScaledBitmap(b, (int)(b.getWidth()*1.0f*scaleWidth), (int)(b.getHeight()*1.0f*scaleHeight), false);
        }
        // Stick images are decoded and scaled on every draw, using the highlight resource when the
        // flag is set.
        if(!analog_leftbool){
            analog_left = BitmapFactory.decodeResource(getResources(), R.drawable.analog_left);
            analog_left = Bitmap.createScaledBitmap(analog_left, (int)(analog_left.getWidth()*1.0f*scaleWidth), (int)(analog_left.getHeight()*1.0f*scaleHeight), false);
        }else{
            analog_left = BitmapFactory.decodeResource(getResources(), R.drawable.analog_left_highlight);
            analog_left = Bitmap.createScaledBitmap(analog_left, (int)(analog_left.getWidth()*1.0f*scaleWidth), (int)(analog_left.getHeight()*1.0f*scaleHeight), false);
        }
        if(!analog_rightbool){
            analog_right = BitmapFactory.decodeResource(getResources(), R.drawable.analog_right);
            analog_right = Bitmap.createScaledBitmap(analog_right, (int)(analog_right.getWidth()*1.0f*scaleWidth), (int)(analog_right.getHeight()*1.0f*scaleHeight), false);
        }else{
            analog_right = BitmapFactory.decodeResource(getResources(), R.drawable.analog_right_highlight);
            analog_right = Bitmap.createScaledBitmap(analog_right, (int)(analog_right.getWidth()*1.0f*scaleWidth), (int)(analog_right.getHeight()*1.0f*scaleHeight), false);
        }
        // Overlay positions are design-grid coordinates converted to screen pixels. With a 1000 px
        // landscape background, xPxScale*scaleWidth is 1000/3668, so l1 at 262 lands at about 71
        // px plus leftMargin.
        if(l1bool){
            canvas.drawBitmap(l1, xPxScale*262.0f*scaleWidth+leftMargin, 0.0f*yPxScaly*scaleHeight+topMargin, paint);
        }
        if(l2bool){
            canvas.drawBitmap(l2, xPxScale*891.0f*scaleWidth+leftMargin, 0.0f*yPxScaly*scaleHeight+topMargin, paint);
        }
        if(r2bool){
            canvas.drawBitmap(r2, xPxScale*2162.0f*scaleWidth+leftMargin, 0.0f*yPxScaly*scaleHeight+topMargin, paint);
        }
        if(r1bool){
            canvas.drawBitmap(r1, xPxScale*2787.0f*scaleWidth+leftMargin, 0.0f*yPxScaly*scaleHeight+topMargin, paint);
        }
        if(upbool){
            canvas.drawBitmap(up, xPxScale*744.0f*scaleWidth+leftMargin, yPxScaly*433.0f*scaleHeight+topMargin, paint);
        }
        if(downbool){
            canvas.drawBitmap(down, xPxScale*744.0f*scaleWidth+leftMargin, yPxScaly*807.0f*scaleHeight+topMargin, paint);
        }
        if(leftbool){
            canvas.drawBitmap(left, xPxScale*559.0f*scaleWidth+leftMargin, yPxScaly*621.0f*scaleHeight+topMargin, paint);
        }
        if(rightbool){
            canvas.drawBitmap(right, xPxScale*931.0f*scaleWidth+leftMargin, yPxScaly*621.0f*scaleHeight+topMargin, paint);
        }
        if(selectbool){
            canvas.drawBitmap(select, xPxScale*1482.0f*scaleWidth+leftMargin, yPxScaly*632.0f*scaleHeight+topMargin, paint);
        }
        if(startbool){
            canvas.drawBitmap(start, xPxScale*1916.0f*scaleWidth+leftMargin, yPxScaly*627.0f*scaleHeight+topMargin, paint);
        }
        if(ybool){
            canvas.drawBitmap(y, xPxScale*2486.0f*scaleWidth+leftMargin, yPxScaly*557.0f*scaleHeight+topMargin, paint);
        }
        if(abool){
            canvas.drawBitmap(a, xPxScale*2986.0f*scaleWidth+leftMargin, yPxScaly*557.0f*scaleHeight+topMargin, paint);
        }
        if(xbool){
            canvas.drawBitmap(x, xPxScale*2735.0f*scaleWidth+leftMargin, yPxScaly*307.0f*scaleHeight+topMargin, paint);
        }
        if(bbool){
            canvas.drawBitmap(b, xPxScale*2735.0f*scaleWidth+leftMargin, yPxScaly*807.0f*scaleHeight+topMargin, paint);
        }

        // From here on, width, height, x and y are locals that shadow the fields of the same
        // names. Travel is 180 design units in screen pixels, about 49 px for a 1000 px
        // background.
        float width = 180.0f*xPxScale*scaleWidth;
        float height = 160.0f*xPxScale*scaleWidth;
        float x = leftx*width*0.01f;
        float y = lefty*width*0.01f;
        // Distance of the raw offset from the stick centre.
        float f = (float) Math.sqrt(Math.abs(x)*Math.abs(x)+Math.abs(y)*Math.abs(y));
        // Past the travel, half the excess is taken off each axis toward the centre. For example,
        // with leftx=lefty=100 and 49 px travel: the raw offset is 49,49 at distance 69.4, the
        // disparity is 10.2, and the result is 38.9,38.9, about 55 px out. An offset along one
        // axis only matches no branch and keeps its raw value.
        if(f-width>=0){
            float disparity = (float) ((f-width)*0.5);
            System.out.println("disparity "+disparity+" x "+Math.abs(x)+ " y "+Math.abs(y)+"leftx :"+leftx+"lefty :"+lefty);
            if(leftx <0&&lefty<0){
                x = leftx*width*0.01f+disparity;
                y = lefty*width*0.01f+disparity;
            }else if(leftx >0&&lefty <0){
                x = leftx*width*0.01f-disparity;
                y = lefty*width*0.01f+disparity;
            }else if(leftx >0&&lefty >0){
                x = leftx*width*0.01f-disparity;
                y = lefty*width*0.01f-disparity;
            }else if(leftx<0&&lefty >0){
                x = leftx*width*0.01f+disparity;
                y = lefty*width*0.01f-disparity;
            }
        }else{
            x = leftx*width*0.01f;
            y = lefty*width*0.01f;
        }

        // The left stick rests at design point 1154,1099, and the clamped offset is added in
        // screen pixels.
        float analog_left_x = xPxScale*1154.0f*scaleWidth+leftMargin+x;
        float analog_left_y = yPxScaly*1099.0f*scaleHeight+topMargin+y;

        float width_r = 180.0f*xPxScale*scaleWidth;
        float height_r = 160.0f*xPxScale*scaleWidth;
        float xr = rightx*width_r*0.01f;
        float yr = righty*width_r*0.01f;
        // Same clamp as the left stick, except that an offset exactly equal to the travel is left
        // untouched here.
        float f_r = (float) Math.sqrt(yr*yr+xr*xr);
        if(f_r-width_r>0){
            float disparity = (float) ((f_r-width_r)*0.5);
            if(rightx <0&&righty<0){
                xr = rightx*width_r*0.01f+disparity;
                yr = righty*width_r*0.01f+disparity;
            }else if(rightx >0&&righty <0){
                xr = rightx*width_r*0.01f-disparity;
                yr = righty*width_r*0.01f+disparity;
            }else if(rightx >0&&righty >0){
                xr = rightx*width_r*0.01f-disparity;
                yr = righty*width_r*0.01f-disparity;
            }else if(rightx <0&&righty >0){
                xr = rightx*width_r*0.01f+disparity;
                yr = righty*width_r*0.01f-disparity;
            }
        }else{
            xr = rightx*width_r*0.01f;
            yr = righty*width_r*0.01f;
        }
        // The right stick rests at design point 2208,1099.
        float analog_right_x = 2208.0f*xPxScale*scaleWidth+leftMargin+xr;
        float analog_right_y = topMargin+1099.0f*yPxScaly*scaleHeight+yr;

        canvas.drawBitmap(analog_left, analog_left_x, analog_left_y, paint);
        canvas.drawBitmap(analog_right, analog_right_x, analog_right_y, paint);

        // Cleared so later draws reuse the scaled backgrounds and buttons until the caller sets
        // rotate again.
        rotate = false;
    }
}

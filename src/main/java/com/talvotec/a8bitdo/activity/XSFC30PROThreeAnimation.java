/*
 * Drives a looping fragment demo: a subclass supplies drawable ids and an optional caption via
 * initData(), and initAnimation() then plays one cycle at a time. A cycle shows the handle picture
 * with a 0s, 1s, 2s label, cross-fades to the connection picture, runs two light sweeps that step
 * through three highlight levels and back, dims the picture, then reveals and spins the repeat
 * icon before calling initAnimation() again. Steps are chained through delayed Runnables on one
 * handler and through AnimationListener end callbacks. onCreateView() only prepares the views, so
 * the first cycle begins when initAnimation() is invoked after the view exists.
 */
package com.talvotec.a8bitdo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.View.TimeView;
import com.talvotec.a8bitdo.tool.Tool;

public abstract class XSFC30PROThreeAnimation extends Fragment {
    /**
     * Main picture: it shows handle images during the count and connection images after it, and
     * every fade and dim acts on it.
     */
    ImageView zeroImageView;
    /**
     * Target for the generated 0s, 1s and 2s label bitmap; it is set to no bitmap at the end of
     * the count.
     */
    ImageView secondImageView;
    /**
     * Restart icon: it is transparent for most of the cycle, then revealed and spun at its end.
     */
    ImageView repeatImageView;
     /**
      * Inflated root; it must be set before initView() searches it.
      */
     View view;
    /**
     * Connection picture at rest; it is shown after the cross-fade, between the sweeps and after
     * them.
     */
    int connentNormal;
    /**
     * Three highlight levels for the sweep; animation() steps through 1, 2, 3 and then back
     * through 3, 2, 1.
     */
    int connentHighlight;
    int connentHighlight2;
    int connentHighlight3;
    /**
     * Handle picture at rest and lit; initView() reads handleNormal, so initData() must set it.
     */
    int handleNormal;
    int handleHighlight;
    /**
     * Window height in pixels; the picture height is 30% of it and the label bitmap 16%, so 2000
     * gives 600 and 320.
     */
    int screenHeight;
    /**
     * Optional caption; when it is null, the layout's times_second text is left as is.
     */
    String text;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_three,null);
        // initData() runs before initView() because initView() reads handleNormal and text.
        screenHeight= Tool.getWindowHeight(getActivity());
        initData();
        initView();
        // The loop is not started here; calling initAnimation() before this method has run would
        // find null image views.
        return view;
    }

    /**
     * The loop's pending steps go with the view. A new view's loop starts with initAnimation().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token clears every pending Runnable on this handler, including queued sweep
        // frames.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {

        zeroImageView=view.findViewById(R.id.zeroImageView);
        // The caption replaces the layout text only when it is set.
        if(text != null){
            TextView textView=view.findViewById(R.id.times_second);
            textView.setText(text);
        }
        // The params object is changed in place before the first layout pass, which then uses the
        // new height.
        ViewGroup.LayoutParams params= zeroImageView.getLayoutParams();
        params.height=(int)(screenHeight*0.30);
        zeroImageView.setImageResource(handleNormal);
        secondImageView=view.findViewById(R.id.secondImageView);
        repeatImageView=view.findViewById(R.id.repeatImageView);

    }

    abstract public void initData();
    /**
     * Public, so code outside this class can start the loop once the view exists. One cycle,
     * roughly: 0s at 1000 ms, 1s at 2000, 2s at 3000, fade out at 3200, fade in at 4200, first
     * sweep 5200–6800, second sweep 7200–8800, dim 8800–9800, spin 11300–12100. This method then
     * runs again from the spin's end callback.
     */
    public void initAnimation() {
        //        setting Alpha
        repeatImageView.setOnClickListener(null);
        // An instant fade to 0 held by fillAfter keeps the repeat icon invisible, though still
        // laid out, until the reveal step.
        AlphaAnimation alpha=new AlphaAnimation(1.0f,0.0f);
        alpha.setDuration(0);
        alpha.setFillAfter(true);
        repeatImageView.startAnimation(alpha);

        // Restores full opacity after the previous cycle's 0.4 dim; on the first cycle nothing
        // visible changes.
        alpha =new AlphaAnimation(1.0f,1.0f);
        alpha.setDuration(0);
        alpha.setFillAfter(true);
        zeroImageView.startAnimation(alpha);
        // The previous cycle left connentNormal showing, so the resting handle picture is
        // restored.
        zeroImageView.setImageResource(handleNormal);

        // Each nested Runnable posts its successor, so the delays add up: 1000, 1000, 1000, then
        // 200 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
//setting Text
                secondImageView.setImageBitmap(TimeView.BitmapWithSecond((int)(screenHeight*0.16),"0s"));
                // The handle stays lit for the whole 0s to 2s count.
                zeroImageView.setImageResource(handleHighlight);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        secondImageView.setImageBitmap(TimeView.BitmapWithSecond((int)(screenHeight*0.16),"1s"));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                secondImageView.setImageBitmap(TimeView.BitmapWithSecond((int)(screenHeight*0.16),"2s"));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
//                                        dissmiss
                                        secondImageView.setImageBitmap(null);
                                        // Clears the label and rests the handle before the fade,
                                        // so the fade starts from the resting picture.
                                        zeroImageView.setImageResource(handleNormal);
//                                        setting Alpha
                                        final AlphaAnimation alpha=new AlphaAnimation(1.0f,0.0f);
                                        // A 1000 ms fade to transparent; fillAfter holds it at 0
                                        // until the next animation replaces it.
                                        alpha.setDuration(1000);
                                        alpha.setFillAfter(true);
                                        // The next stage runs from onAnimationEnd, so it follows
                                        // the real end of the fade; these callbacks sit outside
                                        // the handler queue.
                                        alpha.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                // Swaps to the connection picture while it is
                                                // invisible, so the change is hidden before the 1000
                                                // ms fade-in.
                                                zeroImageView.setImageResource(connentNormal);
                                                final AlphaAnimation alpha=new AlphaAnimation(0.0f,1.0f);
                                                alpha.setDuration(1000);
                                                alpha.setFillAfter(true);
                                                alpha.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        // The first sweep starts now and lasts 1600 ms. The
                                                        // second is posted 2000 ms later, leaving 400 ms at
                                                        // connentNormal between them.
                                                        animation();
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                animation();
                                                                // The dim is posted 1600 ms after the second sweep
                                                                // starts, the same delay as that sweep's last frame.
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
//                                                        dissmiss Animation
                                                                        AlphaAnimation alpha=new AlphaAnimation(1.0f,0.4f);
                                                                        // Dims to 40% over 1000 ms and holds there with
                                                                        // fillAfter until the next cycle resets it.
                                                                        alpha.setDuration(1000);
                                                                        alpha.setFillAfter(true);
                                                                        alpha.setAnimationListener(new Animation.AnimationListener() {
                                                                            @Override
                                                                            public void onAnimationStart(Animation animation) {

                                                                            }

                                                                            @Override
                                                                            public void onAnimationEnd(Animation animation) {
                                                                                // An instant, non-filling full-opacity animation
                                                                                // replaces the held alpha 0, making the repeat icon
                                                                                // visible again.
                                                                                AlphaAnimation alpha=new AlphaAnimation(1.0f,1.0f);
                                                                                alpha.setDuration(0);
                                                                                alpha.setFillAfter(false);
                                                                                repeatImageView.startAnimation(alpha);
                                                                                // A 1500 ms pause with the icon visible before it
                                                                                // spins.
                                                                                handler.postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {

                                                                                        // One full turn about the icon's own center in 800
                                                                                        // ms; fillAfter keeps the end angle, which matches
                                                                                        // the start.
                                                                                        RotateAnimation rotate=new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,
                                                                                                Animation.RELATIVE_TO_SELF,0.5f);
                                                                                        rotate.setDuration(800);
                                                                                        rotate.setFillAfter(true);
                                                                                        rotate.setAnimationListener(new Animation.AnimationListener() {
                                                                                            @Override
                                                                                            public void onAnimationStart(Animation animation) {

                                                                                            }

                                                                                            @Override
                                                                                            public void onAnimationEnd(Animation animation) {
                                                                                                // Restarts from a callback after the current call
                                                                                                // stack has returned, so cycles don't nest.
                                                                                                initAnimation();
                                                                                            }

                                                                                            @Override
                                                                                            public void onAnimationRepeat(Animation animation) {

                                                                                            }
                                                                                        });
                                                                                        repeatImageView.startAnimation(rotate);
                                                                                    }
                                                                                },1500);
                                                                            }

                                                                            @Override
                                                                            public void onAnimationRepeat(Animation animation) {

                                                                            }
                                                                        });
                                                                        zeroImageView.startAnimation(alpha);
                                                                    }
                                                                },1600);
                                                            }
                                                        },2000);
                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });
                                                zeroImageView.startAnimation(alpha);
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                        zeroImageView.startAnimation(alpha);
                                    }
                                },200);
                            }
                        },1000);
                    }
                },1000);
            }
        },1000);
    }

    /**
     * The no-argument constructor binds it to the Looper of the constructing thread. The posted
     * Runnables change views, so that has to be the main thread. Only postDelayed is used, so
     * handleMessage adds nothing.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };



    /**
     * One sweep of eight frames, 200 ms apart, from +200 to +1600 ms: highlight 1, 2, 3, 3, 2, 1,
     * then normal, normal. The method returns immediately; the frames wait on the handler and are
     * dropped by onDestroyView().
     */
    private void animation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                zeroImageView.setImageResource(connentHighlight);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zeroImageView.setImageResource(connentHighlight2);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                zeroImageView.setImageResource(connentHighlight3);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A second frame at level 3, so the peak holds for 400 ms.
                                        zeroImageView.setImageResource(connentHighlight3);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                zeroImageView.setImageResource(connentHighlight2);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        zeroImageView.setImageResource(connentHighlight);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The picture is back at rest from +1400 ms.
                                                                zeroImageView.setImageResource(connentNormal);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // The final frame repeats the resting picture and
                                                                        // marks the end of the sweep at +1600 ms.
                                                                        zeroImageView.setImageResource(connentNormal);
                                                                    }
                                                                },200);
                                                            }
                                                        },200);
                                                    }
                                                },200);
                                            }
                                        },200);
                                    }
                                },200);
                            }
                        },200);
                    }
                },200);
            }
        },200);

    }
}

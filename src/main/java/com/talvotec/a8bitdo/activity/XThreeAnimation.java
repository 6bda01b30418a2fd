/*
 * A fragment that plays a repeating image demonstration on three image views, with a subclass
 * choosing the drawables. onCreateView calls initData() and then initView(). initData() lets the
 * subclass fill in four drawable ids, and initView() looks up the views and shows the first image.
 * initAnimation() must run after onCreateView, because it uses the views found there. It then
 * drives one round as a chain of handler-posted Runnables and animation-end listeners, and the
 * last step calls initAnimation() again. The handler, the image views and the drawable ids are
 * shared by every step, and onDestroyView() drops whatever steps are still queued.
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

/**
 * The subclass supplies the drawables through initData(). The layout, sizing and timing are fixed
 * here and are the same for every subclass.
 */
public abstract  class XThreeAnimation extends Fragment {

    /**
     * Root of the inflated layout. It is set in onCreateView before initView() searches it for the
     * child views.
     */
    View view;
    /**
     * The main image, which swaps between the handle and connect drawables and carries the fade
     * animations.
     */
    ImageView zeroImageView;
    /**
     * Shows the seconds counter bitmap during the first part of each round and is cleared
     * afterwards.
     */
    ImageView secondImageView;
    /**
     * The four drawable ids are assigned by the subclass in initData(). initView() and every
     * animation step read them later.
     */
    int handleNormal;
    int handleHighlight;
    int connentHighlight;
    int connentNormal;
    ImageView repeatImageView;

    /**
     * If a subclass sets this before initView() runs, it replaces the text of the times_second
     * label. If it stays null, the label keeps its layout text.
     */
    String text;
    /**
     * Only Runnables are posted to this handler, and they run on the looper of the thread that
     * created the fragment. Because every step shares this one handler, a single
     * removeCallbacksAndMessages call can cancel the whole chain.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The window height in pixels. It is read once per view creation and scales both the main
     * image (30%) and the counter bitmap (16%).
     */
    int screenHeight;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_three, null);
        // This is read before initView(), because both the sizing there and the bitmaps in
        // initAnimation() are derived from it.
        screenHeight = Tool.getWindowHeight(getActivity());
        // The order matters: initView() sets handleNormal on the main image, so the subclass has
        // to fill the ids first.
        initData();
        initView();
        return view;
    }

    /**
     * The loop's pending steps go with the view. A new view's loop starts with initAnimation().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token matches every pending Runnable on this handler, including the blink steps
        // queued by animation(), so none of them touch the old views.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Subclasses assign handleNormal, handleHighlight, connentNormal and connentHighlight here,
     * and may also assign text. The method runs before any view exists.
     */
    public abstract void initData();

    private void initView() {
        zeroImageView = view.findViewById(R.id.zeroImageView);
        if(text != null){
            TextView textView = view.findViewById(R.id.times_second);
            textView.setText(text);
        }

        // The view has not been laid out yet, so changing the height on its existing params takes
        // effect on the first layout. For example, a window height of 1920 gives 1920 × 0.3 = 576
        // px.
        ViewGroup.LayoutParams layoutParams = zeroImageView.getLayoutParams();
        layoutParams.height = (int)(screenHeight * .3);

        zeroImageView.setImageResource(handleNormal);

        secondImageView = view.findViewById(R.id.secondImageView);
        repeatImageView = view.findViewById(R.id.repeatImageView);
    }

    public void initAnimation(){
        // Removes any click listener from the repeat image for the length of the round.
        repeatImageView.setOnClickListener(null);
        // A zero-length fade to 0 with fillAfter keeps the repeat image invisible until the step
        // near the end of the round replaces this animation.
        AlphaAnimation animation9 = new AlphaAnimation(1,0);
        animation9.setDuration(0);
        animation9.setFillAfter(true);
        repeatImageView.startAnimation(animation9);

        // A zero-length 1→1 animation with fillAfter replaces whatever filled animation the main
        // image kept from the last round, such as the fade to 0.4, so the image is fully opaque
        // again.
        AlphaAnimation alphaAnimation0 = new AlphaAnimation(1,1);
        alphaAnimation0.setDuration(0);
        alphaAnimation0.setFillAfter(true);
        zeroImageView.startAnimation(alphaAnimation0);

        zeroImageView.setImageResource(handleNormal);

        // Timeline from this call: the counter shows "0s" and the handle is highlighted at 1000
        // ms, "1s" at 2000 ms, "2s" at 3000 ms, and the counter clears and the fade-out starts at
        // 3200 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The counter bitmap is 16% of the window height tall, for example 1920 × 0.16 =
                // 307 px.
                secondImageView.setImageBitmap(TimeView.BitmapWithSecond((int)(screenHeight * .16),"0s"));

                zeroImageView.setImageResource(handleHighlight);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        secondImageView.setImageBitmap(TimeView.BitmapWithSecond((int)(screenHeight * .16),"1s"));

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                secondImageView.setImageBitmap(TimeView.BitmapWithSecond((int)(screenHeight * .16),"2s"));

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Setting a null bitmap empties the counter view, and the
                                        // main image goes back to the plain handle before it
                                        // fades.
                                        secondImageView.setImageBitmap(null);
                                        zeroImageView.setImageResource(handleNormal);

                                        // This fade lasts 1 s and ends at 4200 ms. Its end
                                        // listener continues the chain, so the next steps wait for
                                        // the fade to finish rather than for a fixed delay.
                                        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
                                        alphaAnimation.setDuration(1000);
                                        alphaAnimation.setFillAfter(true);
                                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {

                                                // The drawable is swapped while the image is fully
                                                // transparent, so the change from handle to connect
                                                // image is not visible.
                                                zeroImageView.setImageResource(connentNormal);

                                                AlphaAnimation alphaAnimation1 = new AlphaAnimation(0,1);
                                                alphaAnimation1.setDuration(1000);
                                                alphaAnimation1.setFillAfter(true);
                                                alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {

                                                        // Starts the first blink series as soon as the
                                                        // fade-in ends, at about 5200 ms. Its ten steps run
                                                        // from +200 to +2000 ms.
                                                        animation();

                                                        // 2000 ms is exactly the length of one blink series
                                                        // (ten steps of 200 ms), so the second series starts
                                                        // at about 7200 ms.
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                animation();

                                                                // This fires 1600 ms into the second series, at
                                                                // about 8800 ms. The last two blink steps of that
                                                                // series, at +1800 and +2000 ms, therefore happen
                                                                // while the 0.4 fade is running.
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Dims the main image to 40% over 1 s, and fillAfter
                                                                        // keeps it dimmed until the next round resets it.
                                                                        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1,0.4f);

                                                                        alphaAnimation1.setDuration(1000);
                                                                        alphaAnimation1.setFillAfter(true);
                                                                        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
                                                                            @Override
                                                                            public void onAnimationStart(Animation animation) {

                                                                            }

                                                                            @Override
                                                                            public void onAnimationEnd(Animation animation) {

                                                                                // A zero-length animation with fillAfter false ends
                                                                                // at once and replaces the filled hide from the
                                                                                // start of the round, so the repeat image becomes
                                                                                // visible again.
                                                                                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1,1);
                                                                                alphaAnimation2.setDuration(0);
                                                                                alphaAnimation2.setFillAfter(false);
                                                                                repeatImageView.startAnimation(alphaAnimation2);

                                                                                // The repeat image stays visible and still for 1500
                                                                                // ms before it spins.
                                                                                handler.postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        // Spins one full turn about the view's own centre.
                                                                                        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                                                                        // Counting from the start of a round: 3200 ms of
                                                                                        // counter, 2000 ms of fades, 3600 ms of blinking,
                                                                                        // 1000 ms of dimming, 1500 ms of pause and this 800
                                                                                        // ms spin add up to about 12100 ms, plus any handler
                                                                                        // latency.
                                                                                        rotateAnimation.setDuration(800);
                                                                                        rotateAnimation.setFillAfter(true);

                                                                                        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                                                            @Override
                                                                                            public void onAnimationStart(Animation animation) {

                                                                                            }

                                                                                            @Override
                                                                                            public void onAnimationEnd(Animation animation) {

                                                                                                // Restarting from the rotation's end listener makes
                                                                                                // the loop run with no outside trigger. The loop
                                                                                                // stops only when the handler is cleared, and it
                                                                                                // restarts on a new view only when initAnimation()
                                                                                                // is called.
                                                                                                initAnimation();
                                                                                            }

                                                                                            @Override
                                                                                            public void onAnimationRepeat(Animation animation) {

                                                                                            }
                                                                                        });
                                                                                        repeatImageView.startAnimation(rotateAnimation);

                                                                                    }
                                                                                },1500);
                                                                            }

                                                                            @Override
                                                                            public void onAnimationRepeat(Animation animation) {

                                                                            }
                                                                        });
                                                                        zeroImageView.startAnimation(alphaAnimation1);
                                                                    }
                                                                },1600);
                                                            }
                                                        },2000);
                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }
                                                });
                                                zeroImageView.startAnimation(alphaAnimation1);

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });

                                        zeroImageView.startAnimation(alphaAnimation);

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
     * Queues ten steps, each 200 ms after the previous one, that alternate between the highlighted
     * and normal connect images. This gives five flashes over 2000 ms and always ends on
     * connentNormal. The method returns at once, and a later call does not cancel an earlier one,
     * so overlapping calls interleave their steps.
     */
    private void animation(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                zeroImageView.setImageResource(connentHighlight);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zeroImageView.setImageResource(connentNormal);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                zeroImageView.setImageResource(connentHighlight);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        zeroImageView.setImageResource(connentNormal);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                zeroImageView.setImageResource(connentHighlight);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        zeroImageView.setImageResource(connentNormal);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                zeroImageView.setImageResource(connentHighlight);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        zeroImageView.setImageResource(connentNormal);

                                                                        handler.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                zeroImageView.setImageResource(connentHighlight);

                                                                                handler.postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        // The final step leaves the normal connect image, so
                                                                                        // the main image does not stay highlighted.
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
                },200);
            }
        },200);
    }


}

/*
 * Runs a looping on-screen demo inside a fragment. A subclass supplies drawable ids and an
 * optional caption through initData(), initView() sizes and fills the views, and initAnimation()
 * plays one cycle. A cycle shows the handle picture with a 0s, 1s, 2s label while handleHighlight
 * is lit, cross-fades to the connection picture, blinks it twice, dims it, then reveals and spins
 * the repeat icon before starting the next cycle. Each step is either a Runnable posted with a
 * delay on the shared handler or an AnimationListener end callback, so stages run strictly one
 * after another.
 */
package com.talvotec.a8bitdo.activity;

import android.bluetooth.BluetoothAdapter;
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

public abstract  class XOneAnimation  extends Fragment {
    /**
     * Main picture: it shows handle images during the count and connection images afterwards, and
     * it is the view that fades and dims.
     */
    ImageView zeroImageView;
    /**
     * Holds the generated countdown label bitmap; it is cleared to no image once the count ends.
     */
    ImageView secondImageView;
    /**
     * Restart icon: it stays fully transparent for most of the cycle and is revealed and spun at
     * the end.
     */
    ImageView repeatImageView;
    /**
     * Drawable resource ids for the connection picture at rest and lit; they are assigned by
     * initData() and read on every cycle.
     */
    int connentNormal;
    int connentHighlight;
    /**
     * Drawable resource ids for the handle picture at rest and lit; initView() reads handleNormal,
     * so initData() must set it first.
     */
    int handleNormal;
    int handleHighlight;
    /**
     * Window height in pixels from Tool; the picture is 30% of it and the label bitmap 16%, so
     * 1920 gives 576 and 307 after the int casts.
     */
    int screenHeight;
    /**
     * Optional caption; when it is left null, the layout's own text in times_second is kept.
     */
    String text;
     /**
      * Root of the inflated layout; the find calls in initView() search inside it.
      */
     View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_zeroone,null);
        // Order matters: initData() fills the ids and caption that initView() reads, and
        // initView() assigns the image views that initAnimation() uses at once.
        screenHeight= Tool.getWindowHeight(getActivity());
        initData();
        initView();
        initAnimation();
        return view;
    }

    /**
     * The loop's pending steps go with the view. The next view starts its own loop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null token removes every pending Runnable on this handler, from any stage of the
        // chain, not only the next one.
        handler.removeCallbacksAndMessages(null);
    }
    private void initBuletooth(){
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter!=null && !mBluetoothAdapter.isEnabled()){

            mBluetoothAdapter.enable();

        }
    }
    private void initView() {
        zeroImageView=view.findViewById(R.id.zeroImageView);
        // The caption overrides the layout text only when a subclass has set one.
        if(text != null){
            TextView textView=view.findViewById(R.id.times_second);
            textView.setText(text);
        }
        // The existing params object is changed in place before the first layout pass, so that
        // pass picks up the new height.
        ViewGroup.LayoutParams params= zeroImageView.getLayoutParams();
        params.height=(int)(screenHeight*0.30);
        zeroImageView.setImageResource(handleNormal);
        secondImageView=view.findViewById(R.id.secondImageView);
        repeatImageView=view.findViewById(R.id.repeatImageView);

    }
    abstract public void initData ();
    /**
     * Plays one cycle and schedules the next. The chain ends by calling this method again from the
     * spin's end callback, so the stack does not grow. Rough timeline: 0s, 1s and 2s at 1000, 2000
     * and 3000 ms; fade out at 3200; fade in at 4200; blinks at 5200 and 6800; dim at 8400; reveal
     * at 9400; spin at 10900; restart at 11700.
     */
    private void initAnimation() {
//        setting Alpha
        repeatImageView.setOnClickListener(null);
        // A zero-length fade to 0 with fillAfter hides the repeat icon at once and keeps it
        // hidden. The icon stays in the layout, only transparent, until the reveal step replaces
        // this animation.
        AlphaAnimation alpha=new AlphaAnimation(1.0f,0.0f);
        alpha.setDuration(0);
        alpha.setFillAfter(true);
        repeatImageView.startAnimation(alpha);

        // A full-opacity fill replaces the 0.4 dim left by the previous cycle; on the first cycle
        // it changes nothing visible.
        alpha =new AlphaAnimation(1.0f,1.0f);
        alpha.setDuration(0);
        alpha.setFillAfter(true);
        zeroImageView.startAnimation(alpha);
        // The previous cycle ended on connentNormal, so the resting handle picture is put back
        // here.
        zeroImageView.setImageResource(handleNormal);

        // The countdown steps are nested: each Runnable posts the next, so each delay counts from
        // the previous step, here 1000, then 1000, 1000 and 200 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
//setting Text
                secondImageView.setImageBitmap(TimeView.BitmapWithSecond((int)(screenHeight*0.16),"0s"));
                // The handle stays lit through 0s, 1s and 2s and returns to handleNormal only at
                // the 3200 ms step.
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
                                        // The label is removed and the handle put back to rest
                                        // before fading, so the fade starts from the resting
                                        // picture.
                                        zeroImageView.setImageResource(handleNormal);
//                                        setting Alpha
                                        final AlphaAnimation alpha=new AlphaAnimation(1.0f,0.0f);
                                        // One-second fade to transparent; fillAfter holds alpha 0,
                                        // so the picture does not flash back before the next
                                        // stage.
                                        alpha.setDuration(1000);
                                        alpha.setFillAfter(true);
                                        // The next stage starts from onAnimationEnd instead of a
                                        // posted delay, so it waits for the fade itself; these
                                        // listener calls are outside the handler queue.
                                        alpha.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                // The picture is swapped while it is fully
                                                // transparent, so the change from handle to
                                                // connection image is hidden.
                                                zeroImageView.setImageResource(connentNormal);
                                                // Fades back in over 1000 ms; the new animation
                                                // replaces the held alpha 0 on the same view.
                                                final AlphaAnimation alpha=new AlphaAnimation(0.0f,1.0f);
                                                alpha.setDuration(1000);
                                                alpha.setFillAfter(true);
                                                alpha.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        // Two blinks: the first starts now and the second
                                                        // 1600 ms later. Each blink ends after 400 ms, so
                                                        // they never overlap.
                                                        animation();
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                animation();
                                                                // 1600 ms after the second blink starts, the picture
                                                                // dims to 40% and holds there with fillAfter.
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
//                                                        dissmiss Animation
                                                                        AlphaAnimation alpha=new AlphaAnimation(1.0f,0.4f);
                                                                        alpha.setDuration(1000);
                                                                        alpha.setFillAfter(true);
                                                                        alpha.setAnimationListener(new Animation.AnimationListener() {
                                                                            @Override
                                                                            public void onAnimationStart(Animation animation) {

                                                                            }

                                                                            @Override
                                                                            public void onAnimationEnd(Animation animation) {
                                                                                // A zero-length, non-filling animation from 1 to 1
                                                                                // replaces the held alpha 0 on the repeat icon,
                                                                                // leaving it fully visible once this instant
                                                                                // animation ends.
                                                                                AlphaAnimation alpha=new AlphaAnimation(1.0f,1.0f);
                                                                                alpha.setDuration(0);
                                                                                alpha.setFillAfter(false);
                                                                                repeatImageView.startAnimation(alpha);
                                                                                // The icon sits visible for 1500 ms before it spins.
                                                                                handler.postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {

                                                                                        // One full turn about the icon's own center, with
                                                                                        // pivots at half its width and height, over 800 ms;
                                                                                        // fillAfter keeps the final angle, which looks the
                                                                                        // same as the start.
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
                                                                                                // This is called from a callback, so each cycle
                                                                                                // starts after the previous call has returned; the
                                                                                                // next cycle hides this icon again first.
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
                                                        },1600);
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
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment. The Runnables touch views, so that must be the main thread. Only posted
     * Runnables are used, so handleMessage adds nothing.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };



    /**
     * One blink: connentHighlight at +200 ms, then back to connentNormal at +400 ms. The method
     * returns at once, and both steps wait in the handler queue, so onDestroyView() drops them
     * too.
     */
    private void animation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                zeroImageView.setImageResource(connentHighlight);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zeroImageView.setImageResource(connentNormal);
                    }
                },200);
            }
        },200);

    }

}

/*
 * Drives a controller test view from live input. Key events set or clear per-button flags on the
 * ProView and request a redraw. Generic motion events feed both analog sticks, scaled by 100, into
 * leftx/lefty and rightx/righty. The isRocker field links the two paths: onGenericMotionEvent
 * raises it while the left stick is off center, and onKeyDown then drops D-pad presses, so the
 * order of motion and key events decides whether a D-pad flag is set. Layout passes copy the
 * container's size into the view. Orientation changes on devices where Tool.isPad is false toggle
 * crossScreen.
 */
package com.talvotec.a8bitdo.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.tool.Tool;

public class HandleDeviceTestPRO extends AppCompatActivity {
    RelativeLayout relativeLayout;
    private ProView proView;
    private ImageView imageView;
    /**
     * True while the most recent motion event had the left stick outside its dead zone. It starts
     * false, so D-pad presses count until a motion event says otherwise.
     */
    boolean isRocker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handletestpro);
        proView = findViewById(R.id.proview);
        relativeLayout = findViewById(R.id.rl);
        // Never removed, so every layout pass of the container, including those after a rotation,
        // rewrites the view's size and sets rotate again.
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                proView.height = relativeLayout.getHeight();
                proView.width = relativeLayout.getWidth();
                proView.rotate = true;
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.testTheController));
    }

    /**
     * Back and dropped D-pad presses return false, so those keys are reported unhandled and go on
     * to default handling. Every other key, mapped or not, returns true after a redraw.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.animator.prev_in, R.animator.prev_out);
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            proView.bbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {
            proView.abool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_X) {
            proView.xbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_Y) {
            proView.ybool = true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // D-pad presses are ignored while the left stick is deflected
            if (isRocker) {
                proView.invalidate();
                return false;
            }
            proView.upbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (isRocker) {
                proView.invalidate();
                return false;
            }
            proView.downbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (isRocker) {
                proView.invalidate();
                return false;
            }
            proView.leftbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (isRocker) {
                proView.invalidate();
                return false;
            }
            proView.rightbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_L1) {
            proView.l1bool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R1) {
            proView.r1bool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_L2) {
            proView.l2bool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
            proView.r2bool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBL) {
            System.out.print("yaogan");
            proView.analog_leftbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBR) {
            proView.analog_rightbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_START) {
            proView.startbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
            proView.selectbool = true;
        }
        proView.invalidate();
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releases are never filtered by isRocker, so a D-pad flag set before the stick moved is
        // still cleared on key-up.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            proView.bbool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {
            proView.abool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_X) {
            proView.xbool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_Y) {
            proView.ybool = false;

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            proView.upbool = false;

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            proView.downbool = false;

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            proView.leftbool = false;

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            proView.rightbool = false;

        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_L1) {
            proView.l1bool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R1) {
            proView.r1bool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_L2) {
            proView.l2bool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
            proView.r2bool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBL) {
            proView.analog_leftbool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBR) {
            proView.analog_rightbool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_START) {
            proView.startbool = false;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
            proView.selectbool = false;
        }
        proView.invalidate();
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {

        // The left stick is read from AXIS_X/AXIS_Y and the right stick from AXIS_Z/AXIS_RZ, each
        // forced to 0 inside its dead zone by getCenteredAxis.
        float x = getCenteredAxis(event, event.getDevice(),
                MotionEvent.AXIS_X);
        float y = getCenteredAxis(event, event.getDevice(),
                MotionEvent.AXIS_Y);
        float rx = getCenteredAxis(event, event.getDevice(),
                MotionEvent.AXIS_Z);
        float ry = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RZ);
        // Both left axes must be zero to clear isRocker, while one nonzero axis is enough to set
        // it. Scaling maps the normalized -1..1 joystick range to -100..100, so x = -0.25 gives
        // leftx = -25.
        if (x == 0 && y == 0) {
            proView.leftx = 0;
            proView.lefty = 0;
            isRocker = false;
        } else {
            proView.leftx = 100 * x;
            proView.lefty = 100 * y;
            isRocker = true;
        }
        // The right stick updates only its coordinates; only the left stick gates the D-pad.
        if (rx == 0 && ry == 0) {
            proView.rightx = 0;
            proView.righty = 0;
        } else {
            proView.rightx = 100 * rx;
            proView.righty = 100 * ry;
        }

        proView.invalidate();
        // Returns the superclass result rather than true, so this method does not itself mark the
        // motion event consumed.
        return super.onGenericMotionEvent(event);
    }

    /**
     * Keeps an axis reading only when its absolute value is above the range's flat width for this
     * event's source. A flat of 0.05 turns 0.03 into 0 but keeps 0.6. A null range, meaning the
     * device lacks the axis, yields 0.
     */
    private float getCenteredAxis(MotionEvent event, InputDevice device, int axis) {
        final InputDevice.MotionRange range = device.getMotionRange(axis, event.getSource());
        if (range != null) {
            final float flat = range.getFlat();
            final float value = event.getAxisValue(axis);
            if (Math.abs(value) > flat) {
                return value;
            }

        }
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // When Tool.isPad is true, crossScreen and rotate are left alone. Otherwise portrait sets
        // crossScreen, landscape clears it, and rotate is set either way. The println calls only
        // write the container height to standard output.
        if (!Tool.isPad(this)) {

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                System.out.println(relativeLayout.getHeight());
                proView.crossScreen = true;

            }
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                proView.crossScreen = false;
                System.out.println(relativeLayout.getHeight());


            }
            proView.rotate = true;
        }
    }

    /**
     * Landscape gives true. Portrait and an undefined orientation both fall to false.
     */
    private boolean screenChange() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == mConfiguration.ORIENTATION_LANDSCAPE) {
            return true;
        } else if (ori == mConfiguration.ORIENTATION_PORTRAIT) {
            return false;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not just the home-up arrow, finishes the screen before the superclass
        // sees the item.
        finish();
        overridePendingTransition(R.animator.prev_in, R.animator.prev_out);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving goes only through this finish and the prev_in/prev_out
        // transition.
        finish();
        overridePendingTransition(R.animator.prev_in, R.animator.prev_out);
    }
}

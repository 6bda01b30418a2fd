/*
 * Runs a live controller button test: each key press or release sets or clears one boolean flag on
 * the NES30View from the layout and then forces a redraw, so the view always draws the buttons
 * held at that moment. A global layout listener copies the RelativeLayout container's size into
 * the view. Orientation changes on devices where Tool.isPad is false toggle crossScreen. Both
 * paths set rotate to true. The back key, the back button and any options item all close the
 * screen with the prev_in/prev_out transition.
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

public class HandleDeviceTestNES30 extends AppCompatActivity {

    /**
     * Container whose current width and height are pushed into proView on each layout pass.
     */
    RelativeLayout relativeLayout;
    private NES30View proView;
    private ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handletestnes30);
        proView = findViewById(R.id.proview);
        relativeLayout = findViewById(R.id.rl);
        // The listener is never removed, so width, height and rotate are rewritten on every layout
        // pass of the container, including those after a rotation, not only the first.
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                proView.width = relativeLayout.getWidth();
                proView.height = relativeLayout.getHeight();
                proView.rotate = true;
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.testTheController));
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and returns false. Each listed button sets its flag. A key not listed
        // skips every branch, still reaches the redraw, and is reported handled by returning true.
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
            proView.upbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            proView.downbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            proView.leftbool = true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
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

        // Releases mirror onKeyDown flag by flag. There is no back case, so a back key-up, like
        // any unlisted key, only redraws and returns true.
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
    /**
     * Returns the axis reading only when its magnitude exceeds the flat (dead-zone) width of the
     * device's motion range for this event source, else 0. With flat 0.1, a reading of 0.05 gives
     * 0 and -0.4 gives -0.4. A device with no range for the axis also gives 0.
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
        // When Tool.isPad is true nothing here changes. Otherwise portrait sets crossScreen and
        // landscape clears it. An undefined orientation leaves crossScreen as it was, but rotate
        // is still set.
        if (!Tool.isPad(this)) {

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                proView.crossScreen = true;
            }
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                proView.crossScreen = false;
            }
            proView.rotate = true;
        }

    }
    /**
     * True only for landscape. Portrait and an undefined orientation both give false.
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
    }  @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked, so every menu item, including the home-up arrow enabled in
        // onCreate, closes the screen.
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

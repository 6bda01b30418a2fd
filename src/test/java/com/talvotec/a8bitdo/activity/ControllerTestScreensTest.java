/*
 * Drives the two controller test screens under Robolectric. Key events go to HandleDeviceTestNES30
 * and joystick motion events go to HandleDeviceTestPRO, and the test checks the flags and stick
 * values their views hold afterwards. Both pad views are also drawn onto a plain Canvas, and the
 * text the canvas shadow records is compared. The stick helper packs four axis values into a
 * joystick MotionEvent tied to a device with known ranges, and draw returns the recorded
 * description of one draw pass.
 */
package com.talvotec.a8bitdo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.talvotec.a8bitdo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The two controller test screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerTestScreensTest {
    @Test
    public void nes30TestLightsPressedButtonsAndBackCloses() {
        // setup runs create, start and resume, so the layout and its pad view exist before any key
        // arrives.
        HandleDeviceTestNES30 screen = Robolectric.buildActivity(HandleDeviceTestNES30.class).setup().get();
        NES30View view = screen.findViewById(R.id.proview);
        screen.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        // A key down lights A in the view, the matching key up clears it, and a Back key down
        // makes the screen finish.
        assertTrue(view.abool);
        screen.onKeyUp(KeyEvent.KEYCODE_BUTTON_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A));
        assertFalse(view.abool);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void proTestDrawsSticksAndDropsDpadWhileLeftStickIsDeflected() {
        HandleDeviceTestPRO screen = Robolectric.buildActivity(HandleDeviceTestPRO.class).setup().get();
        ProView view = screen.findViewById(R.id.proview);
        // The named device gets the range -1 to 1 with a flat of 0.1 on X, Y, Z and RZ. The range
        // is added through the hidden addMotionRange method, reached by reflection, so the screen
        // can scale and flatten what it reads.
        InputDevice pad = ShadowInputDevice.makeInputDeviceNamed("pad");
        for (int axis : new int[]{MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ}) {
            ReflectionHelpers.callInstanceMethod(pad, "addMotionRange", ClassParameter.from(int.class, axis),
                    ClassParameter.from(int.class, InputDevice.SOURCE_JOYSTICK), ClassParameter.from(float.class, -1f),
                    ClassParameter.from(float.class, 1f), ClassParameter.from(float.class, 0.1f),
                    ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f));
        }

        // Values are scaled by 100: x 0.5 gives 50, y -0.25 gives -25 and z 0.75 gives 75. rz 0.05
        // lies inside the 0.1 flat band, so righty reads 0.
        screen.onGenericMotionEvent(stick(pad, 0.5f, -0.25f, 0.75f, 0.05f));
        assertEquals(50f, view.leftx, 0.01);
        assertEquals(-25f, view.lefty, 0.01);
        assertEquals(75f, view.rightx, 0.01);
        assertEquals(0f, view.righty, 0.01);
        // While the left stick is off centre, D-pad up is refused (onKeyDown returns false) and is
        // not lit.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        assertFalse(view.upbool);

        // y 0.05 is inside the flat band, so the left stick counts as centred and the next D-pad
        // press is taken.
        screen.onGenericMotionEvent(stick(pad, 0f, 0.05f, 0f, 0f));
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        assertTrue(view.upbool);
    }

    /**
     * Before the screen gives them a size, both views draw, and draw again in the same place;
     * a portrait too narrow for the height keeps the picture's ratio.
     */
    @Test
    public void padViewsDrawBeforeTheirSizeIsKnownAndFitPortraitToTheWidth() {
        // The PRO screen only serves as the Context here; both views are built directly, outside
        // any layout, so their size is never set.
        HandleDeviceTestPRO screen = Robolectric.buildActivity(HandleDeviceTestPRO.class).setup().get();
        NES30View nes30 = new NES30View(screen);
        // Equal descriptions show that a second draw repeats the first, so the first draw leaves
        // nothing that moves the picture.
        assertEquals(draw(nes30), draw(nes30));
        ProView pro = new ProView(screen);
        assertEquals(draw(pro), draw(pro));
        // The portrait window is 720 wide and 1000 high, narrower than the picture's ratio. The
        // picture is therefore fitted to the width (720), and its height (349) follows the ratio,
        // well under 1000.
        pro.width = 720;
        pro.height = 1000;
        pro.crossScreen = false;
        pro.rotate = true;
        assertTrue(draw(pro).contains("pro3 scaled to 720 x 349 "));
    }

    private static String draw(View view) {
        // The Canvas has no bitmap; Robolectric's shadow records each draw call as text, which is
        // what the assertions compare.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas).getDescription();
    }

    /**
     * Builds a single-pointer ACTION_MOVE from a joystick source, carrying the pad's id. obtain
     * only takes the id, so setDevice is needed for getDevice to return the pad with the ranges
     * set above.
     */
    private static MotionEvent stick(InputDevice pad, float x, float y, float z, float rz) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, x);
        coords.setAxisValue(MotionEvent.AXIS_Y, y);
        coords.setAxisValue(MotionEvent.AXIS_Z, z);
        coords.setAxisValue(MotionEvent.AXIS_RZ, rz);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[]{properties},
                new MotionEvent.PointerCoords[]{coords}, 0, 0, 1f, 1f, pad.getId(), 0, InputDevice.SOURCE_JOYSTICK, 0);
        shadowOf(event).setDevice(pad);
        return event;
    }
}

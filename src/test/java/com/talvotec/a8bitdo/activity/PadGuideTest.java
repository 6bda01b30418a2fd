/*
 * The test taps one home button, reads the Intent HomeActivity started, and builds the guide class
 * that intent names with that same Intent. It then checks the fragments, and advances the main
 * looper one second so One's loop has posted its frames. Next it checks Three's animation across
 * page switches. After destroy it inspects the handler each looping fragment holds, read from its
 * private field.
 */
package com.talvotec.a8bitdo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.talvotec.a8bitdo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each home pad button opens its guide, whose three pages are there, whose One loop runs by
 * itself, whose Three loop starts once, when its page is reached, and whose loops end when it is
 * left. One test, run for each of the 14 buttons on a fresh main looper (the loops run on
 * while a guide is open).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PadGuideTest {
    private final int button;

    /**
     * The runner builds one instance for each array returned by buttons(), passing that array's
     * id.
     */
    public PadGuideTest(int button) {
        this.button = button;
    }

    @ParameterizedRobolectricTestRunner.Parameters
    public static List<Object[]> buttons() {
        // Each id is wrapped in its own one-element array because the runner spreads each array
        // into the constructor's arguments.
        List<Object[]> buttons = new ArrayList<Object[]>();
        for (int id : new int[]{R.id.zero, R.id.arcadejoystick, R.id.nes30, R.id.fc30, R.id.fc30game, R.id.nes30game,
                R.id.snes30, R.id.sfc30, R.id.nesj, R.id.sfc30pro, R.id.snes30pro, R.id.N30Pro2, R.id.M30, R.id.SN30Plus}) {
            buttons.add(new Object[]{id});
        }
        return buttons;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void padButtonOpensAGuideWhoseLoopsRun() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View pad = home.findViewById(button);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point inside the view make one tap.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The class comes from the intent's component name, so the generic cast is unchecked and
        // relies on it being a BasicGuideActivity subclass.
        Class<BasicGuideActivity> guideClass = (Class<BasicGuideActivity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<BasicGuideActivity> controller = Robolectric.buildActivity(guideClass, intent).setup();
        BasicGuideActivity guide = controller.get();
        assertEquals(3, guide.getSupportFragmentManager().getFragments().size());
        assertTrue(guide.two instanceof BasicOneKeyConnent);

        // One second of main looper time lets One's posted loop steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View one = guide.one.getView();
        // After that second, One shows its second image, and its zero image was created from the
        // handleHighlight resource.
        assertNotNull(((ImageView) one.findViewById(R.id.secondImageView)).getDrawable());
        assertEquals(((XOneAnimation) guide.one).handleHighlight,
                shadowOf(((ImageView) one.findViewById(R.id.zeroImageView)).getDrawable()).getCreatedFromResId());

        // Three's repeat image has no animation until its page, index 2, is shown.
        View repeat = guide.three.getView().findViewById(R.id.repeatImageView);
        assertNull(repeat.getAnimation());
        guide.viewPager.setCurrentItem(2);
        Animation started = repeat.getAnimation();
        assertNotNull(started);
        // Going to page 1 and back returns the very same Animation object, so reaching the page
        // again does not start a new loop.
        guide.viewPager.setCurrentItem(1);
        guide.viewPager.setCurrentItem(2);
        assertSame(started, repeat.getAnimation());

        // Leaving the guide ends both loops.
        controller.pause().stop().destroy();
        // hasMessagesOrCallbacks is a hidden Handler method called by reflection; false means
        // neither loop left anything pending after destroy.
        for (Fragment looping : new Fragment[]{guide.one, guide.three}) {
            Handler handler = ReflectionHelpers.getField(looping, "handler");
            assertFalse(ReflectionHelpers.<Boolean>callInstanceMethod(handler, "hasMessagesOrCallbacks"));
        }
    }
}

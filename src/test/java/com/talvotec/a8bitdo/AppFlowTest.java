/*
 * Robolectric checks of the start flow. The splash sizes its logo from the display and starts home
 * after one second of looper time. Home starts the overlay service, swaps a pad button's bitmap
 * while the button is pressed, then opens that pad's guide. Before each test the GreenDaoManager
 * singleton is cleared.
 */
package com.talvotec.a8bitdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.talvotec.a8bitdo.activity.FC30ProActivity;
import com.talvotec.a8bitdo.activity.HomeActivity;
import com.talvotec.a8bitdo.activity.LaunchActivity;
import com.talvotec.a8bitdo.window.GreenDaoManager;
import com.talvotec.a8bitdo.window.WindowManagerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    @Before
    public void freshDatabase() {
        // Clears the static instance so the next getInstance builds a master for this test's
        // application instead of keeping an earlier test's master.
        ReflectionHelpers.setStaticField(GreenDaoManager.class, "instance", null);
    }

    @Test
    public void splashOpensHomeAfterOneSecond() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertLogo(launch, 0.3, 0.21, 0);
        // Nothing starts before the delay has passed.
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
        // Advances the main looper by 1000 ms of fake time, running whatever is due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    @Config(qualifiers = "large")
    public void splashSizesTheLogoForATablet() {
        // Large screens expect the logo at 20% of width and 11% of height, with a 100 px bottom
        // margin.
        assertLogo(Robolectric.buildActivity(LaunchActivity.class).setup().get(), 0.2, 0.11, 100);
    }

    private static void assertLogo(LaunchActivity launch, double width, double height, int bottomMargin) {
        ViewGroup.MarginLayoutParams logo = (ViewGroup.MarginLayoutParams) launch.findViewById(R.id.launchimage_logo).getLayoutParams();
        DisplayMetrics window = launch.getResources().getDisplayMetrics();
        assertEquals((int) (window.widthPixels * width), logo.width);
        // Expected sizes are truncated: 0.21 of a 1917-pixel height is 402.57, which becomes 402.
        assertEquals((int) (window.heightPixels * height), logo.height);
        assertEquals(bottomMargin, logo.bottomMargin);
    }

    @Test
    public void padButtonHighlightsWhilePressedAndOpensItsGuide() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home's onCreate starts WindowManagerService, the first service it starts.
        assertEquals(WindowManagerService.class.getName(), shadowOf(home.get()).getNextStartedService().getComponent().getClassName());
        ImageButton button = home.get().findViewById(R.id.fc30);
        Bitmap normal = ((BitmapDrawable) button.getDrawable()).getBitmap();
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Pressing must show a different bitmap; release must bring back the very same object.
        assertNotSame(normal, ((BitmapDrawable) button.getDrawable()).getBitmap());
        // An up event 50 ms after the down at the same point ends a tap, which opens the guide.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertSame(normal, ((BitmapDrawable) button.getDrawable()).getBitmap());
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(FC30ProActivity.class.getName(), next.getComponent().getClassName());
    }
}

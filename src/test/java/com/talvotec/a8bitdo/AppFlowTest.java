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
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.talvotec.a8bitdo.activity.FC30ProActivity;
import com.talvotec.a8bitdo.activity.HomeActivity;
import com.talvotec.a8bitdo.activity.LaunchActivity;
import com.talvotec.a8bitdo.window.GreenDaoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(GreenDaoManager.class, "instance", null);
    }

    @Test
    public void splashOpensHomeAfterOneSecond() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void padButtonHighlightsWhilePressedAndOpensItsGuide() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ImageButton button = home.get().findViewById(R.id.fc30);
        Bitmap normal = ((BitmapDrawable) button.getDrawable()).getBitmap();
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertNotSame(normal, ((BitmapDrawable) button.getDrawable()).getBitmap());
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertSame(normal, ((BitmapDrawable) button.getDrawable()).getBitmap());
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(FC30ProActivity.class.getName(), next.getComponent().getClassName());
    }
}

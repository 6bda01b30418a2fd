/*
 * Before each test, GreenDaoManager's static instance is cleared and WindowManagerService is
 * created, keeping its overlay view. Tests drive the overlay with visible() broadcasts and
 * MappingTest's tap, after presetting Tool flags or inserting a saved EventPoint. They then read
 * the tutorial text, children, positions, database rows and started activities. The last test
 * checks that ABitdoInputMethodService is declared and how it handles keys.
 */
package com.talvotec.a8bitdo.window;

import static com.talvotec.a8bitdo.window.MappingTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.View.TouchScreenView;
import com.talvotec.a8bitdo.model.EventPoint;
import com.talvotec.a8bitdo.service.ABitdoInputMethodService;
import com.talvotec.a8bitdo.tool.InjectTool;
import com.talvotec.a8bitdo.tool.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The overlay's tutorial and branches, fed the broadcasts that WindowManagerServer makes; the
 * input method.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WindowManagerView overlay;

    @Before
    public void startService() {
        // Clearing the static instance makes getInstance build it again for this test's
        // application instead of reusing one from an earlier test.
        ReflectionHelpers.setStaticField(GreenDaoManager.class, "instance", null);
        overlay = Robolectric.setupService(WindowManagerService.class).windowManagerView;
    }

    private void visible(int visibility) {
        // eventcount is always 0 here; only the visible extra changes.
        app.sendBroadcast(new Intent("com.a8bitdo").putExtra("visible", visibility).putExtra("eventcount", 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstShowRunsTheTutorialAndTheNextShowAdvancesIt() {
        // The first show sets the course flag and opens step 1.
        visible(View.VISIBLE);
        assertTrue(Tool.getTouchScreenCourse(app));
        TextView text = overlay.view.findViewById(R.id.textView);
        assertEquals("Press L1 and START buttons simultaneously", text.getText().toString());
        // A hide during the tutorial leaves the overlay visible, and the next show moves the text
        // on to step 2.
        visible(View.INVISIBLE);
        assertEquals(View.VISIBLE, overlay.view.getVisibility());
        visible(View.VISIBLE);
        assertEquals("Click any position you want to map.", text.getText().toString());
        // Step 3's text shows a_touchscreen by its fixed id.
        tap(overlay.view, 200, 300);
        assertTrue(text.getText().toString().startsWith("Press the button on the controller"));
    }

    @Test
    public void secondTapMovesThePlaceholder() {
        Tool.setTouchScreenCourse(app, true);
        visible(View.VISIBLE);
        tap(overlay.view, 200, 300);
        // A second tap moves the placeholder instead of adding a child. Its top-left becomes the
        // tap point minus half its size, so it is centred on (100, 150).
        int children = overlay.view.getChildCount();
        tap(overlay.view, 100, 150);
        assertEquals(children, overlay.view.getChildCount());
        View placeholder = overlay.view.getChildAt(2);
        assertEquals(100 - placeholder.getWidth() / 2, placeholder.getX(), 0);
        assertEquals(150 - placeholder.getHeight() / 2, placeholder.getY(), 0);
    }

    @Test
    public void hidingStoresTheSizeOfMappedStickButtons() {
        Tool.setTouchScreenCourse(app, true);
        visible(View.VISIBLE);
        tap(overlay.view, 200, 300);
        // The code broadcast assigns 317 to the placeholder; the idle delivers it.
        app.sendBroadcast(new Intent("com.a8bitdo").putExtra("code", 317));
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding saves the default layout, storing a size of 180 by 180 in the L3 fields.
        visible(View.INVISIBLE);
        EventPoint layout = InjectTool.getSQLEventPointWithNmae(app, "default");
        assertEquals(180f, layout.getL3_width(), 0);
        assertEquals(180f, layout.getL3_hegiht(), 0);
    }

    @Test
    public void savedLayoutReloadsWhereItWasSaved() {
        Tool.setTouchScreenCourse(app, true);
        // Saved in portrait, as the window is now.
        Tool.setTouchScreenLastScreen(app, true);
        // The logo is expected back at exactly these saved coordinates.
        Tool.setTouchScreenLogoX(app, 50);
        Tool.setTouchScreenLogoY(app, 400);
        // The saved row places L3's centre at (200, 300) and the cancel-skill centre at (150,
        // 250), 100 by 100. It is inserted straight into the database before the show loads it.
        EventPoint saved = new EventPoint();
        saved.setName("default");
        saved.setIsempty(true);
        saved.setEmptyX(100);
        saved.setEmptyY(100);
        saved.setL3_x(200);
        saved.setL3_y(300);
        saved.setCancelSkills_x(150);
        saved.setCancelSkills_y(250);
        saved.setCancelSkills_width(100);
        saved.setCancelSkills_height(100);
        GreenDaoManager.getInstance(app).getNewSession().getEventPointDao().insert(saved);
        visible(View.VISIBLE);

        assertEquals(50, overlay.view.findViewById(R.id.logo).getX(), 0);
        assertEquals(400, overlay.view.findViewById(R.id.logo).getY(), 0);
        // 110 equals 200 minus half of the 180 width that the hiding test stores.
        assertEquals(110, mapped(317).getX(), 0);
        // The cancel-skill button goes where its centre was saved.
        overlay.addCancelSkill(app);
        // 100 = 150 − 100/2 and 200 = 250 − 100/2.
        assertEquals(100, mapped(100).getX(), 0);
        assertEquals(200, mapped(100).getY(), 0);
    }

    /**
     * Returns the first mapped child holding the code, or fails with an AssertionError naming it.
     */
    private TouchScreenView mapped(int code) {
        for (int i = 0; i < overlay.view.getChildCount(); i++) {
            View child = overlay.view.getChildAt(i);
            if (child instanceof TouchScreenView && ((TouchScreenView) child).code == code) {
                return (TouchScreenView) child;
            }
        }
        throw new AssertionError("no button " + code);
    }

    @Test
    public void saveWithoutUsageAccessOpensItsSettings() {
        Tool.setTouchScreenCourse(app, true);
        // With usage access ignored, a save opens the usage access settings and still hides the
        // overlay.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        visible(View.VISIBLE);
        tap(overlay.view.findViewById(R.id.saveImageView), 5, 5);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(View.INVISIBLE, overlay.view.getVisibility());
    }

    @Test
    public void inputMethodConsumesControllerKeysButNotBack() {
        // The first service answering the input method action must be ABitdoInputMethodService, as
        // declared in the manifest.
        assertEquals(ABitdoInputMethodService.class.getName(), app.getPackageManager()
                .queryIntentServices(new Intent("android.view.InputMethod"), 0).get(0).serviceInfo.name);
        ABitdoInputMethodService ime = Robolectric.setupService(ABitdoInputMethodService.class);
        assertTrue(ime.onCreateInputView() != null);
        // Controller button A is consumed (true) while Back is passed on (false).
        assertTrue(ime.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        assertFalse(ime.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}

/*
 * One test runs the touch-screen mapping through WindowManagerService, with InjectHelper from
 * stubs playing the helper: it sends kind, low and high bytes to the server and records the
 * packets the server sends back. The flow shows the overlay, taps to place a placeholder, assigns
 * and lights a code, grants usage access for a recent package and saves. It then checks the stored
 * layout and the sent packet, and finally shows and hides the overlay again to get the layout back
 * as an answer.
 */
package com.talvotec.a8bitdo.window;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.View.TouchScreenView;
import com.talvotec.a8bitdo.model.EventPoint;
import com.talvotec.a8bitdo.tool.Const;
import com.talvotec.a8bitdo.tool.InjectTool;
import com.talvotec.a8bitdo.tool.Tool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.net.ConnectException;
import java.net.Socket;

import stubs.InjectHelper;

/**
 * The touch-screen mapping through WindowManagerService as the app runs it, with the injection helper stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MappingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created inside the test and closed in After, which runs even when an assertion fails.
     */
    private InjectHelper helper;

    @After
    public void closeHelper() throws Exception {
        helper.close();
    }

    @Test
    public void overlayMapsLightsSavesAndSendsTheLayout() throws Exception {
        helper = new InjectHelper();
        // The course flag is set first, so the first tap places a button directly; OverlayTest
        // follows the tutorial a show runs without it.
        Tool.setTouchScreenCourse(app, true);
        WindowManagerService service = Robolectric.setupService(WindowManagerService.class);
        WindowManagerView overlay = service.windowManagerView;

        // Kind 0 sets the overlay's visibility from the low byte.
        message(0, View.VISIBLE, 0);
        assertEquals(View.VISIBLE, overlay.view.getVisibility());
        // The server is reached through 127.0.0.1 only, not through another address of this machine.
        assertThrows(ConnectException.class, () -> new Socket("127.0.0.2", Const.WindowManagerServerPost));

        // The tap adds the placeholder as child 2, holding no code yet (0).
        tap(overlay.view, 200, 300);
        TouchScreenView placeholder = (TouchScreenView) overlay.view.getChildAt(2);
        assertEquals(0, placeholder.code);

        // 304 is split into low 48 (304 & 0xff) and high 1 (304 >> 8), and the server joins them
        // back: 48 | 1 << 8 = 304. The first kind 1 message assigns the code.
        message(1, 304 & 0xff, 304 >> 8);
        assertEquals(304, placeholder.code);
        // Sending the same code again lights the placeholder, and kind 2 turns the light off.
        message(1, 304 & 0xff, 304 >> 8);
        assertTrue(placeholder.highlight);
        message(2, 304 & 0xff, 304 >> 8);
        assertFalse(placeholder.highlight);

        // Usage access is allowed and a usage record last used now is added for com.example.game,
        // so the save files the layout under that package.
        long now = System.currentTimeMillis();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.game")
                        .setFirstTimeStamp(now - 1000).setLastTimeStamp(now).setLastTimeUsed(now).build());
        // Saving stores a_x as 200, the tap's x, and hides the overlay.
        tap(overlay.view.findViewById(R.id.saveImageView), 5, 5);
        assertEquals(200f, InjectTool.getSQLEventPointWithNmae(app, "com.example.game").getA_x(), 0);
        assertEquals(View.INVISIBLE, overlay.view.getVisibility());

        // The packet reaches the helper on another thread, so the test polls up to 50 times, 100
        // ms apart.
        for (int i = 0; i < 50 && helper.packets.isEmpty(); i++) {
            Thread.sleep(100);
        }
        byte[] packet = helper.packets.get(0);
        // The packet is 165 bytes, ending in 4. x and y are little-endian 16-bit values: bytes
        // 80–81 give 200 | 0 << 8 = 200, and bytes 82–83 give 44 | 1 << 8 = 300.
        assertEquals(165, packet.length);
        assertEquals(4, packet[164]);
        assertEquals(200, packet[80] & 0xff | packet[81] << 8);
        assertEquals(300, packet[82] & 0xff | packet[83] << 8);

        // Showing and then hiding returns the same layout as the answer to the hide message,
        // identical except that its last byte is 0.
        message(0, View.VISIBLE, 0);
        byte[] answer = message(0, View.INVISIBLE, 0);
        assertEquals(View.INVISIBLE, overlay.view.getVisibility());
        packet[164] = 0;
        assertArrayEquals(packet, answer);
    }

    /**
     * Sends one message as the helper does, waiting for the server to start, and lets the main
     * looper take the broadcast that it makes.
     */
    private static byte[] message(int kind, int low, int high) throws Exception {
        // Gives up after 51 refused connections, 100 ms apart.
        for (int i = 0; ; i++) {
            try {
                byte[] answer = InjectHelper.send(kind, low, high);
                shadowOf(Looper.getMainLooper()).idle();
                return answer;
            } catch (ConnectException e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /**
     * Shared with OverlayTest. The up comes 50 ms after the down at the same point, and the idle
     * runs whatever the touch posted to the main looper.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

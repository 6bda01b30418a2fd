package com.talvotec.a8bitdo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.talvotec.a8bitdo.activity.HomeActivity;
import com.talvotec.a8bitdo.activity.LaunchActivity;
import com.talvotec.a8bitdo.window.WindowManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.LocalSockets;
import stubs.SlideServer;

/**
 * The start command: runs the app from LaunchActivity to HomeActivity in Robolectric, with the
 * slide server stand-in as the HTTP proxy and the local socket stand-in, starts the service that
 * home starts, and writes target/launch.png and target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {LocalSockets.ServerSocket.class, LocalSockets.Socket.class})
public class AppStart {
    @Test
    public void start() throws Exception {
        SlideServer slides = new SlideServer(0, new File("stubs/hosts/slides"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(slides.getPort()));

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        screenshot(launch, "target/launch.png", View.MeasureSpec.EXACTLY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(launch).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The service that home starts: the overlay's servers, and ServerThread on the local socket stand-in.
        Robolectric.buildService(WindowManagerService.class, shadowOf(home).getNextStartedService()).create();
        // The network comes up: the banner fetches the slides.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ImageView first = null;
        for (int i = 0; i < 100 && (first == null || first.getDrawable() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            View banner = home.findViewById(R.id.banner);
            first = (ImageView) ((android.view.ViewGroup) banner).getChildAt(0);
        }
        // The whole scrolling home screen, so all 14 pad buttons show.
        screenshot(home, "target/home.png", View.MeasureSpec.UNSPECIFIED);
        slides.stop();
    }

    private static void screenshot(Activity activity, String path, int heightMode) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, heightMode));
        height = root.getMeasuredHeight();
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("wrote " + path);
    }
}

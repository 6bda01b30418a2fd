/*
 * Drives home's banner through the JVM's http.proxyHost and http.proxyPort settings, so requests
 * meant for the slide host reach a local server. The first test uses SlideServer and the second an
 * HttpServer with scripted bodies. The third needs no network, because home shows slides already
 * cached through Tool. stopServer clears the proxy settings, stops any SlideServer and restores
 * the default uncaught-exception handler, so no test's setup reaches the next.
 */
package com.talvotec.a8bitdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.talvotec.a8bitdo.activity.HomeActivity;
import com.talvotec.a8bitdo.activity.SlideDetailActivity;
import com.talvotec.a8bitdo.tool.Tool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.SlideServer;

/**
 * The banner of UserManualFragment in HomeActivity, with the slide server stand-in as the
 * JVM's HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidesTest {
    /**
     * Prefix of each image URL that Slide.toString builds and the cache stores.
     */
    private static final String IMAGES = "http://tools.gamepadvendor.example/hotpic/images/";
    private final Application app = RuntimeEnvironment.getApplication();
    private SlideServer server;
    /**
     * Taken at construction so stopServer can restore the handler that the second test replaces.
     */
    private final Thread.UncaughtExceptionHandler uncaught = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop();
        }
        Thread.setDefaultUncaughtExceptionHandler(uncaught);
    }

    @Test
    public void networkUpFetchesCachesAndShowsTheSlidesThatOpenTheirPage() throws Exception {
        server = new SlideServer(0, new File("stubs/hosts/slides"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ViewGroup banner = home.findViewById(R.id.banner);
        // Waits up to five seconds, draining the main looper every 100 ms, until the banner gains
        // a child.
        for (int i = 0; i < 50 && banner.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Three slides are cached, and index 1 holds the image URL of slide2.png.
        assertEquals(3, Tool.getBannerCount(app));
        assertEquals(IMAGES + "slide2.png", Tool.getBannerPathsWithCount(app, 1));
        assertEquals(3, banner.getChildCount());
        assertTrue(banner.getChildAt(1).hasOnClickListeners());

        // Clicking a slide starts SlideDetailActivity, whose WebView must load the URL asserted
        // below.
        banner.getChildAt(1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SlideDetailActivity.class.getName(), detail.getComponent().getClassName());
        SlideDetailActivity page = Robolectric.buildActivity(SlideDetailActivity.class, detail).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(IMAGES + "slide2.png", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * An empty list, a broken one, and an answer that comes after home is left crash no thread (as
     * an uncaught exception would end the app), and the next connection fetches again.
     */
    @Test
    public void badOrLateAnswersCrashNothing() throws Exception {
        final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Served in request order: an empty body, a lone bracket, then an empty array.
        final String[] bodies = {"", "[", "[]"};
        final AtomicInteger served = new AtomicInteger();
        final CountDownLatch left = new CountDownLatch(1);
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            int answer = served.getAndIncrement();
            try {
                // Only the third answer blocks, for up to 10 s or until home is destroyed; the
                // others wait with a zero timeout and reply at once.
                left.await(answer == 2 ? 10 : 0, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = bodies[answer].getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body at all; 0 would mean a chunked
            // reply.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Each round sends one connectivity broadcast and runs the main looper so the fetch
        // starts. It then waits up to 5 s for a new request, plus half a second for the answer to
        // be handled.
        for (int answer = 0; answer < 3; answer++) {
            home.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 50 && served.get() == answer; i++) {
                Thread.sleep(100);
            }
            if (answer == 2) {
                // In the third round home is torn down while its request waits, so the empty list
                // answers a screen that is gone.
                home.pause().stop().destroy();
                left.countDown();
            }
            Thread.sleep(500);
        }
        proxy.stop(0);
        // Three requests: each broadcast fetched again, even after bad answers.
        assertEquals(3, served.get());
        // No thread ended with an uncaught exception.
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void cachedSlidesShowBeforeAnyFetch() {
        // Seeds the cache the way a fetch would: a count, then one image URL per index.
        Tool.saveBannerCount(app, 2);
        Tool.saveBannerPathsWithCount(app, 0, IMAGES + "a.png");
        Tool.saveBannerPathsWithCount(app, 1, IMAGES + "b.png");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Setup alone, with no broadcast sent, already shows both cached slides.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.banner)).getChildCount());
    }
}

/*
 * On create it registers a receiver for the overlay broadcast action and starts two threads: one
 * builds WindowManagerServer with Const.WindowManagerServerPost and this service, and the other
 * runs ServerThread. The receiver runs on the main thread and looks at which extra an intent
 * holds. It then shows or hides the single WindowManagerView, running the tutorial the first time
 * the view is shown, or passes the view a code, a press or a release. onDestroy unregisters the
 * receiver, and binding is refused.
 */
package com.talvotec.a8bitdo.window;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.view.View;

import com.talvotec.a8bitdo.tool.Const;
import com.talvotec.a8bitdo.tool.Tool;

import java.io.IOException;

/**
 * Runs WindowManagerServer and ServerThread on their own threads and hands each "com.a8bitdo"
 * message to the one touch-screen overlay.
 */
public class WindowManagerService extends Service {
    WindowManagerView windowManagerView = new WindowManagerView();

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras are checked in this order, so an intent holding several is handled only as
            // the first one found.
            if (intent.hasExtra("visible")) {
                // Set before showing or hiding, and 0 when the intent has no eventcount.
                windowManagerView.eventcount = intent.getIntExtra("eventcount", 0);
                int visible = intent.getIntExtra("visible", View.INVISIBLE);
                // The first time the overlay is shown, the tutorial runs on it.
                if (visible == View.VISIBLE && !Tool.getTouchScreenCourse(context)) {
                    Tool.setTouchScreenCourse(context, true);
                    windowManagerView.showCourse(context);
                } else {
                    windowManagerView.windowManagerView(context, visible);
                }
            } else if (intent.hasExtra("code")) {
                windowManagerView.updateLastListEvent(intent.getIntExtra("code", 0));
            } else if (intent.hasExtra("eventDown")) {
                windowManagerView.eventDown(intent.getIntExtra("eventDown", 0));
            } else if (intent.hasExtra("eventUp")) {
                windowManagerView.eventUp(intent.getIntExtra("eventUp", 0));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter("com.a8bitdo"));
        new Thread() {
            @Override
            public void run() {
                try {
                    new WindowManagerServer(Const.WindowManagerServerPost, WindowManagerService.this);
                } catch (IOException e) {
                    // Without its port the overlay gets no messages: the service stops, and the
                    // next start from home tries again.
                    e.printStackTrace();
                    stopSelf();
                }
            }
        }.start();
        new Thread(new ServerThread()).start();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service can be started but not bound.
        return null;
    }
}

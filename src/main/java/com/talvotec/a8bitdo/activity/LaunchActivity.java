/*
 * Shows a splash logo sized as a fraction of the window. After one second it starts a background
 * thread that opens a new GreenDaoManager session and fetches the event point DAO. It then opens
 * HomeActivity with the launch_in/launch_out transition and finishes, so the splash leaves the
 * back stack.
 */
package com.talvotec.a8bitdo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvotec.a8bitdo.R;
import com.talvotec.a8bitdo.tool.Tool;
import com.talvotec.a8bitdo.window.GreenDaoManager;

public class LaunchActivity extends AppCompatActivity {
    ImageView launchimage_logo1;
    /**
     * Its handleMessage only calls super; it is used for postDelayed, and being created with the
     * activity on the main thread it runs the posted Runnable there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        launchimage_logo1 = findViewById(R.id.launchimage_logo);
        final ViewGroup.LayoutParams layoutParams = launchimage_logo1.getLayoutParams();

        int screenWidth = Tool.getWindowWidth(this);
        int screenHeight = Tool.getWindowHeight(this);

        // The same params object as layoutParams, cast so the bottom margin can be set; the cast
        // needs the logo's parent to supply margin-capable params.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) launchimage_logo1.getLayoutParams();
        // Pads get 20% by 11% of the window plus a 100-pixel bottom margin; phones get 30% by 21%.
        // A 1080 by 1920 phone window gives 324 by 403, the int cast truncating 403.2.
        if(Tool.isPad(this)){
            layoutParams.width=(int) (screenWidth*0.2);
            layoutParams.height=(int) (screenHeight*0.11);
            layoutParams1.bottomMargin=100;

        }else{
            layoutParams.width=(int) (screenWidth*0.3);
            layoutParams.height=(int) (screenHeight*0.21);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The DAO lookup runs off the main thread and its result is discarded; navigation
                // below proceeds without waiting for the thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        GreenDaoManager.getInstance(LaunchActivity.this).getNewSession().getEventPointDao();

                    }
                }.start();

                Intent intent = new Intent(LaunchActivity.this, HomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.animator.launch_in, R.animator.launch_out);
                finish();

            }
        }, 1000L);
    }
}

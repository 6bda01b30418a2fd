/*
 * Adds UserManualFragment as the content and starts WindowManagerService each time the screen is
 * created.
 */
package com.talvotec.a8bitdo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talvotec.a8bitdo.window.WindowManagerService;

/**
 * Home screen: the slide banner and one button per pad, in UserManualFragment.
 */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserManualFragment()).commit();
        }
        startService(new Intent(this, WindowManagerService.class));
    }
}

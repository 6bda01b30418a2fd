/*
 * Acts as an input method that shows the keyboard layout as its input view and consumes every key
 * press and release except Back, volume down and volume up. Those three return false, so the
 * system and other handlers still receive them. When the service is started with an intent, its
 * KEY_DOWN_FLAG extra is only read and printed, and nothing else uses it.
 */
package com.talvotec.a8bitdo.service;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.View;

import com.talvotec.a8bitdo.R;

/**
 * 自定义的输入法
 */

public class ABitdoInputMethodService extends InputMethodService implements View.OnClickListener{

    public static final String KEY_DOWN_FLAG = "KEY_DOWN_FLAG";

    @Override
    public void onClick(View v) {
    }



    @Override
    public View onCreateInputView() {
        return getLayoutInflater().inflate(R.layout.keyboard, null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // -1 is what this reads when the intent carries no KEY_DOWN_FLAG extra.
            int down_keyCode = intent.getIntExtra(KEY_DOWN_FLAG, -1);
            System.out.println("down_keyCode：" + down_keyCode);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false marks the key as unhandled, so Back and the volume keys keep their
        // normal behaviour; true for any other key stops it from going further.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            return false;
        }
        return true;
    }
}

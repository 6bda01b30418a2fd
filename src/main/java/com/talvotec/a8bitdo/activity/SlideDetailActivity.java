/*
 * Opens the tapped slide's page: a WebView fills the screen and loads the URL passed in the
 * Const.Slide_Url extra.
 */
package com.talvotec.a8bitdo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.talvotec.a8bitdo.tool.Const;

/**
 * Shows the page of the slide that was tapped.
 */
public class SlideDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(Const.Slide_Url));
    }
}

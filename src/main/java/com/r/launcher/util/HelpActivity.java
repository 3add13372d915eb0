/*
 * Shows one bundled HTML page in a WebView with JavaScript on, picked by the
 * "switch_webview_select" int extra, and sets the activity title for every page but the help page.
 * The "show_or_hide_title" extra decides, before any content is set, whether the window keeps its
 * title bar. Back presses go first to the WebView's own history through onKeyDown, and a
 * back-pressed callback is also registered with the dispatcher. The WebView is destroyed and
 * dropped in onDestroy.
 */
package com.r.launcher.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.welrovan.select.activities.BaseCompatActivity;
import com.r.launcher.cool.R;

import unnamed.BackPressedCallback;
import unnamed.HelpPageWebViewClient;

/**
 * The 'Help Activity' what just is a location where help files are shown.
 */
public class HelpActivity extends BaseCompatActivity {

    public WebView webView = null;
    public ProgressDialog progressDialog;

    public static final int DEFAULT_VALUE = 0;
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this, 1);

    public final HelpPageWebViewClient webViewClient = new HelpPageWebViewClient(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int value = intent.getIntExtra("show_or_hide_title", 101);

        // Only 100 removes the title; a missing extra yields 101 and keeps it. The request comes
        // before setContentView, since window features can't be requested once content has been
        // added.
        if (value == 100) {
            // Remove the title
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_view);

        webView = findViewById(R.id.webview);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Apply a custom WebviewClient
        webView.setWebViewClient(webViewClient);

        this.getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // Show a specific local HTML file in the WebView.
        value = intent.getIntExtra("switch_webview_select", 201);

        String htmlLocation = null;

        // For example an extra of 205 sets the privacy policy title and loads privacy.html, while
        // a missing extra falls back to 201, the help page, which keeps the default title.
        switch (value) {
            case 201: // The help file
                htmlLocation = "file:///android_asset/help.html";
                break;

            case 202: // The about file
                setTitle(R.string.about);
                htmlLocation = "file:///android_asset/about.html";
                break;

            case 204: // The translations file
                setTitle(R.string.pref_translators_thanks_title);
                htmlLocation = "file:///android_asset/translations.html";
                break;

            case 205: // The privacy policy
                setTitle(R.string.pref_privacy_policy);
                htmlLocation = "file:///android_asset/privacy.html";
                break;

            case 206: // The terms of service
                setTitle(R.string.pref_terms_of_service);
                htmlLocation = "file:///android_asset/terms.html";
                break;
        }

        webView.loadUrl(htmlLocation);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Destroying the WebView after super.onDestroy releases its internal state.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Walks back through pages the WebView itself navigated to; only when it has no history
        // does the key go on to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}

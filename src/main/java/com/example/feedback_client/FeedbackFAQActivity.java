/*
 * Shows a FAQ web page inside a WebView under a toolbar. onCreate sets up the action bar and
 * colours the window and status bar, installs a HelpPageWebViewClient, enables JavaScript and
 * loads a Chinese or English page chosen by the device language. The back key steps back through
 * the WebView's history before leaving the screen. The toolbar's home button closes the activity,
 * and onDestroy releases the WebView.
 */
package com.example.feedback_client;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.r.launcher.cool.R;

import java.util.Locale;

import unnamed.HelpPageWebViewClient;
import unnamed.ThemeHelper;
import unnamed.StatusBarHelper;
import androidx.appcompat.app.ActionBar;

public class FeedbackFAQActivity extends AppCompatActivity {
    public WebView webView = null;
    public ProgressDialog progressDialog;
    public final HelpPageWebViewClient webViewClient = new HelpPageWebViewClient(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.apply(this);

        setContentView(R.layout.feedback_faq_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Window window = getWindow();
            int titleColor = getResources().getColor(R.color.feedback_title_color);
            actionBar.setDisplayShowTitleEnabled(true);
            // setStatusBarColor exists only from API 21, so NoSuchMethodError is caught along with
            // other failures and the styling is skipped.
            try {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(titleColor);
            } catch (Exception | NoSuchMethodError ignored) {
            }
            actionBar.setTitle("FAQ");
            actionBar.invalidateOptionsMenu();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Runs whether or not an action bar exists, and replaces the status bar colour set above
        // with 0xFFF6F9FB.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xFFF6F9FB);
        ColorDrawable drawable = new ColorDrawable(0xFFF6F9FB);
        window.getDecorView().setBackgroundDrawable(drawable);
        // Makes the decor view pad its content for the system bars so the page is not drawn under
        // the status bar.
        window.getDecorView().setFitsSystemWindows(true);
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(0xFFF6F9FB));
        }
        StatusBarHelper.apply(this);
        String url = "";
        webView = findViewById(R.id.feedback_faq_view);

        webView.setVisibility(View.VISIBLE);
        //open javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The client is created with the activity as a field and installed here, before any URL is
        // loaded.
        webView.setWebViewClient(webViewClient);
        String language = Locale.getDefault().getLanguage();
        // Compares only the language code, so zh_CN and zh_TW both give "zh" and get the Chinese
        // page; every other language gets the English page.
        if(TextUtils.equals(language, Locale.CHINESE.getLanguage())) {
            //Chinese
            url = "https://helpdesk.example/faqcn.html";
        } else {
            //English
            url = "https://helpdesk.example/faqen.html";
        }
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The reference is cleared after destroy so the destroyed WebView is not used again.
        if(webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int a_keyCode, KeyEvent a_event) {
        // Back with page history moves the WebView back and consumes the key; otherwise the
        // default handling applies, which normally finishes the activity.
        if (a_keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        else
            return super.onKeyDown(a_keyCode, a_event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home/up finishes the activity, but the result still comes from
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            FeedbackFAQActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

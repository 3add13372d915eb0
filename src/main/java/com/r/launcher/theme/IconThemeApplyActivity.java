package com.r.launcher.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.r.launcher.cool.R;

import unnamed.DialogClickHandler;
import unnamed.DialogClickListener2;

/**
 * Asks whether to apply the icon theme named by the intent (EXTRA_THEME_PKG, EXTRA_THEME_NAME, as
 * the theme screens send them). OK (DialogClickListener2 kind 8) stores the theme through
 * ActionRunnable kind 27 and returns RESULT_OK; Cancel (DialogClickHandler kind 6) just finishes.
 */
public final class IconThemeApplyActivity extends Activity {
    public String themeName;
    public String themePackageName;
    /** The theme package waiting to be applied; null when the intent named none. */
    public String pendingTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        themePackageName = intent.getStringExtra("EXTRA_THEME_PKG");
        themeName = intent.getStringExtra("EXTRA_THEME_NAME");
        pendingTheme = themePackageName;
        new AlertDialog.Builder(this)
                .setTitle(R.string.theme_apply)
                .setMessage(themeName)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogClickListener2(this, 8))
                .setNegativeButton(android.R.string.cancel, new DialogClickHandler(this, 6))
                .show();
    }
}

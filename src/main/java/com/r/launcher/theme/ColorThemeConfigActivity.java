package com.r.launcher.theme;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.r.launcher.cool.R;

import unnamed.ConfigChangeReceiver;
import unnamed.ReceiverCompat;

/**
 * Settings of the colour icon theme ("com.r.launcher.colortheme"): the tint of the icon
 * backgrounds that LauncherIconTheme builds. A swatch sets pref_color_theme_color; the check box
 * sets pref_color_theme_color_random, under which the ten backgrounds take themeColors in turn.
 */
public class ColorThemeConfigActivity extends Activity {
    /** The colours of the ten backgrounds when the random colour is on; at least ten entries. */
    public static final int[] themeColors = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
            0xFF009688, 0xFF4CAF50, 0xFFFFC107, 0xFFFF5722, 0xFF795548
    };

    private ConfigChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_theme_config);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        final CheckBox random = findViewById(R.id.color_theme_random);
        random.setChecked(prefs.getBoolean("pref_color_theme_color_random", false));
        random.setOnCheckedChangeListener((button, checked) ->
                prefs.edit().putBoolean("pref_color_theme_color_random", checked).apply());

        LinearLayout colors = findViewById(R.id.color_theme_colors);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (final int color : themeColors) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                // Picking one colour turns the random colours off.
                prefs.edit().putInt("pref_color_theme_color", color)
                        .putBoolean("pref_color_theme_color_random", false).apply();
                random.setChecked(false);
            });
            colors.addView(swatch, new LinearLayout.LayoutParams(0, size, 1f));
        }

        // Guess: what the screen's receiver listens for is not known; its receiver does nothing.
        this.receiver = new ConfigChangeReceiver(this);
        // 4: receiver not exported
        ReceiverCompat.registerReceiver(this, this.receiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED), 4);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(this.receiver);
        super.onDestroy();
    }
}

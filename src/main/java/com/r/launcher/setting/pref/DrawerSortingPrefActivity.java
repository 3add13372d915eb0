/*
 * Opens DrawerSortingSettingsFragment in a dialog-styled layout, themed by the stored color mode.
 * In dark mode, the root background also takes the dark-mode background color.
 */
package com.r.launcher.setting.pref;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.welrovan.select.activities.BaseCompatActivity;
import com.r.launcher.cool.R;

import unnamed.DrawerSortingSettingsFragment;
import unnamed.LauncherPrefs;
import unnamed.SettingsTitleListener;

public class DrawerSortingPrefActivity extends BaseCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public DrawerSortingSettingsFragment settingsFragment = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.equals("dark", LauncherPrefs.getColorMode(this))) {
            setTheme(R.style.drawer_sort_dark_theme);
        } else {
            // The theme is set after super.onCreate but before setContentView, so the layout still
            // inflates with it.
            setTheme(R.style.drawer_sort_theme);
        }
        setContentView(R.layout.settings_dialog_layout);
        settingsFragment = new DrawerSortingSettingsFragment();
        getFragmentManager().beginTransaction()
                .add(R.id.fragment_container, settingsFragment, "SETTINGS_FRAGMENT")
                .commit();
        // This listens for back stack changes with the value 1, where the security screen passes
        // 0.
        getFragmentManager().addOnBackStackChangedListener(new SettingsTitleListener(this, 1));
        RelativeLayout bg = (RelativeLayout)findViewById(R.id.settings_dialog_bg);
        if (TextUtils.equals("dark", LauncherPrefs.getColorMode(this))) {
            bg.setBackgroundColor(getResources().getColor(R.color.dark_mode_background));
        }
    }
}

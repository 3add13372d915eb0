/*
 * Theme settings screen: onCreate loads the theme preference XML, looks up its entries and fills
 * in summaries from stored values. It attaches ThemeClickListener modes 0 to 4 and a
 * ThemeSettingsChangeListener to those entries, skipping any lookup that finds nothing. On resume,
 * a pending-refresh flag causes the icon theme summary to be reread from preferences.
 */
package com.r.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.sub.CustomPreference;
import com.r.launcher.setting.sub.FontListPreference;
import com.r.launcher.setting.sub.IconListPreference;

import unnamed.CallbackHolder;
import unnamed.LauncherPrefs;
import unnamed.ThemeClickListener;

public class ThemePreFragment extends SettingPreFragment {

    public static final int DEFAULT_MODE = 0;

    public Preference iconScalePref;

    public Preference textSizePref;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preference_theme);

        /** 图标主题 */
        iconThemePref = (CustomPreference) findPreference("pref_icon_theme");
        if (iconThemePref != null) {
            iconThemePref.themeHolder = new CallbackHolder(this);
            // Shows the stored theme app name, falling back to the given package-style string when
            // none is stored.
            iconThemePref.setSummary(PreferenceManager
                    .getDefaultSharedPreferences(mContext).getString("pref_theme_app_name", "com.r.launcher.androidN_1"));
            iconThemePref.setOnPreferenceClickListener(
                    new ThemeClickListener(this, 0)
            );
        }

        // The local variable named findPreference is reused for several entries; Java keeps
        // variable and method names apart, so findPreference(...) still calls the lookup method.
        Preference findPreference = (CustomPreference) findPreference("pref_icon_packs");
        if (findPreference != null) {
            findPreference.setOnPreferenceClickListener(new ThemeClickListener(this, 1));
        }
        drawerTwoLinesPref = (CheckBoxPreference) findPreference("pref_drawer_display_label_as_two_lines");
        // The cast requires the XML entry to be an IconListPreference, otherwise it throws
        // ClassCastException.
        findPreference = (IconListPreference) findPreference("pref_theme_ui_size_mode");
        if (findPreference != null) {
            findPreference.setOnPreferenceChangeListener(new ThemeSettingsChangeListener(this));
        }
        /** 图标大小 */
        iconScalePref = findPreference("pref_icon_scale");
        if (iconScalePref != null) {
            // The scale is shown as a truncated percentage; for example, 1.5 becomes "150%".
            iconScalePref.setSummary(((int) (LauncherPrefs.getIconScale(mContext) * 100.0F)) + "%");
            iconScalePref.setOnPreferenceClickListener(new ThemeClickListener(this, 2));
        }
        /** 全局字体大小 */
        textSizePref = findPreference("pref_theme_all_text_size");
        if (textSizePref != null) {
            // With nothing stored, the text size defaults to 1.0 and is shown as "100%".
            textSizePref.setSummary(((int) (PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getFloat("pref_theme_all_text_size", 1.0f) * 100.0F)) + "%");
            textSizePref.setOnPreferenceClickListener(
                    new ThemeClickListener(this, 3)
            );
        }

        // 搜索字体文件夹
        findPreference = findPreference("pref_theme_scan_font");
        if (findPreference != null) {
            findPreference.setOnPreferenceClickListener(
                    new ThemeClickListener(this, 4)
            );
        }

        // 选择字体
        selectFontPref = (FontListPreference) findPreference("pref_theme_select_font");
    }

    /**
     * When true, the next onResume clears this flag and refreshes the icon theme summary once.
     */
    public boolean pendingSummaryRefresh;
    public CustomPreference iconThemePref;
    public CheckBoxPreference drawerTwoLinesPref;
    public FontListPreference selectFontPref;

    @Override
    public final void onResume() {
        super.onResume();
        if (pendingSummaryRefresh) {
            pendingSummaryRefresh = false;
            if (iconThemePref != null) {
                iconThemePref.setSummary(PreferenceManager
                        .getDefaultSharedPreferences(mContext).getString("pref_theme_app_name", "com.r.launcher.androidN_1"));
            }
        }
    }
}

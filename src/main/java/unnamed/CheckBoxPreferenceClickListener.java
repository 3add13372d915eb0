package unnamed;

import android.preference.Preference;

import com.r.launcher.setting.fragment.SettingPreFragment;
import com.r.launcher.setting.pref.CheckBoxPreference;

/**
 * kind 1: the persistent search bar switch; the search bar style can be chosen only while the bar
 * is shown.
 */
public final class CheckBoxPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingPreFragment fragment;
    public final CheckBoxPreference preference;
    public final int kind;

    public CheckBoxPreferenceClickListener(SettingPreFragment fragment, CheckBoxPreference preference, int kind) {
        this.fragment = fragment;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        Preference style = fragment.findPreference("pref_search_bar_style");
        if (style != null) {
            style.setEnabled(preference.isChecked());
        }
        return false;
    }
}

/*
 * Click listener shared by several preferences of a CommonPrefFragment, told apart by mode. Mode 0
 * opens ChooseLockPattern. Mode 1 opens ChoseAppsActivity with the components parsed from
 * pref_common_select_application and the value 68. Any other mode does the same with
 * pref_common_set_hidden_apps_for_guest_mode and 71. Every mode consumes the click by returning
 * true.
 */
package unnamed;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.r.launcher.ChoseAppsActivity;
import com.r.launcher.cool.R;
import com.r.launcher.locker.ChooseLockPattern;
import com.r.launcher.setting.pref.SettingsActivity;

public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {
    /**
     * 0, 1 or any other value; picks which screen a click opens.
     */
    public final int mode;
    public final CommonPrefFragment owner;

    public PreferenceClickHandler(CommonPrefFragment commonPrefFragment, int i) {
        mode = i;
        owner = commonPrefFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int currentMode = mode;
        CommonPrefFragment commonPrefFragment = owner;
        if (currentMode != 0) {
            if (currentMode != 1) {
                int i = SettingsActivity.DEFAULT_INDEX;
                Activity activity = commonPrefFragment.getActivity();
                commonPrefFragment.getActivity();
                // An unset key reads as an empty string before parsing; the title comes from the
                // fragment's string resources.
                ChoseAppsActivity.startWithFilter(activity, ActivityUtil.parseComponentNames(PreferenceManager.getDefaultSharedPreferences(commonPrefFragment.getActivity()).getString("pref_common_set_hidden_apps_for_guest_mode", "")), "com.r.launcher;", commonPrefFragment.getString(R.string.pref_common_set_hidden_apps_for_guest_mode_title), 71);
            } else {
                int i = SettingsActivity.DEFAULT_INDEX;
                Activity activity = commonPrefFragment.getActivity();
                commonPrefFragment.getActivity();
                ChoseAppsActivity.startWithFilter(activity, ActivityUtil.parseComponentNames(PreferenceManager.getDefaultSharedPreferences(commonPrefFragment.getActivity()).getString("pref_common_select_application", "")), "com.r.launcher;", commonPrefFragment.getString(R.string.pref_common_select_application_title), 68);
            }
            return true;
        }
        int i = SettingsActivity.DEFAULT_INDEX;
        ChooseLockPattern.start(commonPrefFragment.getActivity());
        return true;
    }
}

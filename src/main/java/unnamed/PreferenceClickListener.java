package unnamed;

import android.preference.Preference;

import com.r.launcher.setting.fragment.SidebarInLauncherPreFragment;
import com.r.launcher.setting.pref.CheckBoxPreference;

/**
 * kind 3: the swipe-left switch of the sidebar page; turning it on needs Google's app or a global
 * search, else it is switched off again.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SidebarInLauncherPreFragment fragment;
    public final CheckBoxPreference preference;
    public final int kind;

    public PreferenceClickListener(SidebarInLauncherPreFragment fragment, CheckBoxPreference preference, int kind) {
        this.fragment = fragment;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        if (preference.isChecked()) {
            SidebarInLauncherPreFragment.haveNotGoogleNowOrGoogleSearch(fragment.getActivity(), preference);
        }
        return false;
    }
}

/*
 * Change listener for two drawer-sorting preferences on a DrawerSortingSettingsFragment. Mode 0
 * refreshes the slide-orientation summary; any other mode applies a new sort type.
 */
package unnamed;

import com.r.launcher.setting.fragment.DrawerPreFragment;

import android.content.Intent;
import android.preference.Preference;

import com.r.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.r.launcher.setting.pref.SettingsActivity;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    public final int mode;

    public final DrawerSortingSettingsFragment fragment;

    public PreferenceChangeListener(DrawerSortingSettingsFragment drawerSortingSettingsFragment, int mode) {
        this.mode = mode;
        fragment = drawerSortingSettingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference pref, Object value) {
        switch (mode) {
            case 0: {
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                pref.setSummary(DrawerPreFragment.getSlideOrientationSummary(fragment.getActivity(), (String) value));
                return true;
            }
            default: {
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                // value must be a numeric string; anything else makes parseInt throw
                // NumberFormatException.
                int parseInt = Integer.parseInt((String) value);
                // Type 3 opens the grid screen with request code 301. The change is then rejected
                // (returning false keeps the old value) unless mCurrentSortType is already 3.
                if (parseInt == 3) {
                    Intent intent = new Intent(fragment.mContext, DraggableGridViewPagerTestActivity.class);
                    fragment.startActivityForResult(intent, 301);
                    if (fragment.mCurrentSortType != 3) return false;
                }

                fragment.mCurrentSortType = parseInt;
                boolean flag = false;
                // The quick A-Z bar stays enabled only for sort type 0; choosing 2, for example,
                // disables it.
                if (parseInt == 0) {
                    flag = true;
                }
                fragment.mEnableQuickAZBarPreference.setEnabled(flag);
                return true;
            }
        }
    }

}

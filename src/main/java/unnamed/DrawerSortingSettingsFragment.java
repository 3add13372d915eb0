/*
 * Settings screen for how the app drawer is sorted and which way it slides. onCreate loads the
 * preference XML, fills the orientation summary from stored prefs, and attaches a
 * PreferenceChangeListener to orientation (tag 0) and to sort (tag 1). The quick A-Z bar checkbox
 * is enabled only while the sort type is 0, and a result from another activity can switch the sort
 * to type 3. onCreateView shrinks the list so the screen wraps its content.
 */
package unnamed;

import com.r.launcher.setting.fragment.DrawerPreFragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.SettingPreFragment;
import com.r.launcher.setting.sub.IconListPreference;

public class DrawerSortingSettingsFragment extends SettingPreFragment {

    /**
     * Looked up in onCreate and used there without a null check, so the XML must define
     * pref_drawer_enable_quick_A_Z_bar.
     */
    public CheckBoxPreference mEnableQuickAZBarPreference;

    /**
     * Stays -1 until onCreate reads the stored sort type.
     */
    public int mCurrentSortType = -1;
    public IconListPreference sortPreference;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 301 returning -1, the value of Activity.RESULT_OK, switches to sort type 3. That
        // disables the A-Z bar and shows the new value in the sort list.
        if (requestCode == 301 && resultCode == -1) {
            mCurrentSortType = 3;
            mEnableQuickAZBarPreference.setEnabled(false);
            sortPreference.setSelectedValue(String.valueOf(mCurrentSortType));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_drawer_host_sorting);
        mEnableQuickAZBarPreference = (CheckBoxPreference) findPreference("pref_drawer_enable_quick_A_Z_bar");

        // Each of these preferences is optional; if a key is missing, that preference simply gets
        // no listener.
        Preference orientation = (IconListPreference) findPreference("pref_drawer_slide_orientation");
        if (orientation != null) {
            orientation.setSummary(DrawerPreFragment.getSlideOrientationSummary(mContext, LauncherPrefs.getDrawerSlideOrientation(mContext)));
            orientation.setOnPreferenceChangeListener(new PreferenceChangeListener(this,0));
        }

        sortPreference = (IconListPreference) findPreference("pref_apps_sort_new_second");
        if (sortPreference != null) {
            sortPreference.setOnPreferenceChangeListener(new PreferenceChangeListener(this,1));
        }

        mCurrentSortType = LauncherPrefs.getAppsSortType(getActivity());
        // The quick A-Z bar only makes sense for sort type 0
        mEnableQuickAZBarPreference.setEnabled(mCurrentSortType == 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both fields are cleared so the destroyed fragment keeps no references to its
        // preferences.
        sortPreference = null;
        mEnableQuickAZBarPreference = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ListView listView = view.findViewById(android.R.id.list);
            if (listView != null) {
                ViewGroup.LayoutParams listViewLP = listView.getLayoutParams();
                if (listViewLP != null) {
                    // A wrap-content height lets the list size itself to its rows instead of
                    // filling the screen.
                    listViewLP.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    listView.setLayoutParams(listViewLP);
                }

                ViewGroup listContainer = (ViewGroup) listView.getParent();
                if (listContainer != null) {
                    ViewGroup.LayoutParams listContainerLP = listContainer.getLayoutParams();
                    if (listContainerLP != null) {
                        listContainerLP.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        for (int i = 0; i < listContainer.getChildCount(); i++) {
                            View child = listContainer.getChildAt(i);
                            // Every sibling of the list is squeezed to a height of 1 pixel, by
                            // writing into that sibling's existing LayoutParams object.
                            if (child != listView) {
                                ViewGroup.LayoutParams childLP = child.getLayoutParams();
                                if (childLP != null) {
                                    childLP.height = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return view;
    }
}

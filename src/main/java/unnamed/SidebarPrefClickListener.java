/*
 * Click handler for two sidebar preferences chosen by mode. Mode 0 stores a drag handle opacity of
 * 0 or 30 from the transparency checkbox; any other mode creates and shows a new
 * DragHandleController. Both branches return false.
 */
package unnamed;

import com.r.sidebar.ui.SeekBarPreference;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.r.launcher.setting.fragment.SidebarEverywherePrefFragment;
import com.r.launcher.setting.pref.SettingsActivity;

public final class SidebarPrefClickListener implements Preference.OnPreferenceClickListener {
    public final SidebarEverywherePrefFragment fragment;
    public final int mode;

    public SidebarPrefClickListener(SidebarEverywherePrefFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int i = this.mode;
        SidebarEverywherePrefFragment f = this.fragment;
        switch (i) {
            case 0:
                // A checked transparency box gives 0 and an unchecked one gives 30.
                int newOpacity = SidebarEverywherePrefFragment.getDragHandleTransparent(f).isChecked() ? 0 : 30;
                Context context = f.mContext;
                int[] iArr = LauncherPrefs.defaultGridSpans;
                // commit writes synchronously, so the value is stored before the seek bar field
                // changes.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("drag_handle_opacity", newOpacity).commit();
                SeekBarPreference previewSeekBarPref = SidebarEverywherePrefFragment.getDragHandleOpacity(f);
                // The opacity seek bar may be absent. Only its progress field is set here, with no
                // separate refresh call.
                if (previewSeekBarPref != null) {
                    previewSeekBarPref.progress = newOpacity;
                }
                return false;
            default:
                int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                // Each click replaces the fragment's gesture view with a new controller before
                // showing it.
                SidebarEverywherePrefFragment.setGestureView(f, new DragHandleController(f.mContext));
                DragHandleController gestureView = SidebarEverywherePrefFragment.getGestureView(f);
                gestureView.show();
                // Returning false reports the click as not handled.
                return false;
        }
    }
}

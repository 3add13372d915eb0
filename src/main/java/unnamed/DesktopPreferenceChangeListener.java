package unnamed;

import android.preference.Preference;
import android.text.TextUtils;

import com.r.launcher.setting.fragment.DesktopPreFragment;
import com.r.launcher.setting.pref.SettingsActivity;

/**
 * kind 0: the folder preview background; its ninth entry is a picture of the user's, picked first
 * (SettingsActivity crops it, DesktopPreFragment.onActivityResult stores it). kind 1: the folder preview
 * style; the "clip" style has no background.
 */
public final class DesktopPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final DesktopPreFragment fragment;
    public final int kind;

    public DesktopPreferenceChangeListener(DesktopPreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (kind == 0) {
            CharSequence[] values = fragment.folderPreviewBackgroundPref.entryValues;
            if (values != null && values.length > 8 && TextUtils.equals(values[8], String.valueOf(newValue))) {
                // SettingsActivity crops the picked image and hands it back under request code 2.
                try {
                    ((SettingsActivity) fragment.getActivity()).activityResultLauncher.launch("image/*");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
            return true;
        }
        if (fragment.folderPreviewBackgroundPref != null) {
            fragment.folderPreviewBackgroundPref.setEnabled(!TextUtils.equals("clip", String.valueOf(newValue)));
        }
        return true;
    }
}

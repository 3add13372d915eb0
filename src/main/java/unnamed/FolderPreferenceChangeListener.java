/*
 * Reacts to preference changes for a FolderPreFragment, and index chooses between two behaviors.
 * Index 0 reads the new value as an integer and treats 5 as a request to pick an image. Any other
 * index enables or disables the preview background preference, depending on whether the value is
 * "clip".
 */
package unnamed;

import android.preference.Preference;

import com.r.launcher.setting.fragment.FolderPreFragment;
import com.r.launcher.setting.pref.SettingsActivity;

public final class FolderPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final FolderPreFragment fragment;
    public final int index;

    public FolderPreferenceChangeListener(final FolderPreFragment f, final int i) {
        index = i;
        fragment = f;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        switch (this.index) {
            case 0:
                int requestCode = SettingsActivity.requestCode;
                String str = (String) newValue;
                FolderPreFragment f = fragment;
                // A non-numeric value throws NumberFormatException.
                int value = Integer.parseInt(str);
                int defaultValue = FolderPreFragment.defaultValue;
                if (value == 5) {
                    // Option 5 opens the media picker instead of being applied directly
                    if (!f.iconChanged && f.getActivity() != null) {
                        PickerTab tab = PickerTab.defaultTab;
                        StatsUtils.onEvent(f.mContext, "1");
                        StatsUtils.onEvent(f.mContext, "5");
                        // The picker opens only when the host is a SettingsActivity. The request
                        // it launches asks for images on the default tab, up to
                        // PickerLimits.getMaxItems() items.
                        if (f.getActivity() instanceof SettingsActivity) {
                            PickerLauncher launcher = ((SettingsActivity) f.getActivity()).photoPickerLauncher;
                            int maxItems = PickerLimits.getMaxItems();
                            PickerRequest request = new PickerRequest();
                            request.mediaType = InitialMediaType.INSTANCE;
                            PickerLimits.getMaxItems();
                            request.mediaType = ImageMediaType.INSTANCE;
                            request.maxItems = maxItems;
                            request.tab = tab;
                            launcher.launch(request, null);
                        }
                    }
                    // Returning false rejects the change, so 5 is never stored, whether or not the
                    // picker opened.
                    return false;
                } else {
                    // Any other value is accepted and clears the iconChanged flag.
                    f.iconChanged = false;
                }
                return true;
            default:
                // "clip" disables the preview background preference, and every other value enables
                // it; the change is always accepted.
                if (newValue.equals("clip")) {
                    fragment.previewBackgroundPref.setEnabled(false);
                } else {
                    fragment.previewBackgroundPref.setEnabled(true);
                }
                return true;
        }
    }
}

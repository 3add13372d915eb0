package unnamed;

import android.app.Activity;
import android.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.collection.dalnorio.customview.PermissionView;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.NotificationPreFragment;

/**
 * kind 1: the apps' notification counts need notification access, which is asked for when it is
 * missing. kind 2: the sidebar's drag handle screen, which opens its own page.
 */
public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final Object owner;
    public final int kind;

    public SettingsClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (kind != 1) {
            return false;
        }
        NotificationPreFragment fragment = (NotificationPreFragment) owner;
        Activity activity = fragment.getActivity();
        if (!PermissionView.isNotificationListenerEnabled(activity)) {
            new MaterialAlertDialogBuilder(activity, DialogThemeHelper.getDialogTheme(activity))
                    .setMessage(R.string.dialog_more_apps_count_content)
                    .setPositiveButton(R.string.go_to_set, new NotificationDialogListener(fragment, 0))
                    .setNegativeButton(R.string.cancel, null).show();
        }
        return true;
    }
}

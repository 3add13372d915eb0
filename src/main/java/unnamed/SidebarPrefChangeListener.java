package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.r.launcher.setting.fragment.SidebarEverywherePrefFragment;

/**
 * The sidebar-everywhere page. kind 0: the switch of the drag handle, which draws over other apps
 * and so needs that permission first (the settings screen for it is opened, and the switch stays
 * off; once allowed, switching it starts or stops SwitchService). kind 1: the handle's opacity,
 * which the seek bar reports as a string.
 */
public final class SidebarPrefChangeListener implements Preference.OnPreferenceChangeListener {
    public final SidebarEverywherePrefFragment fragment;
    public final int kind;

    public SidebarPrefChangeListener(SidebarEverywherePrefFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (kind == 1) {
            int opacity = Integer.parseInt(String.valueOf(newValue));
            PreferenceManager.getDefaultSharedPreferences(fragment.mContext).edit().putInt("drag_handle_opacity", opacity).commit();
            return true;
        }
        if (Boolean.TRUE.equals(newValue) && !UiUtils.canDrawOverlays(fragment.mContext)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + fragment.mContext.getPackageName()));
            try {
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        // The switch of the toucher service: the service shows the handle everywhere.
        Intent service = new Intent(fragment.mContext, com.r.sidebar.SwitchService.class);
        if (Boolean.TRUE.equals(newValue)) {
            fragment.mContext.startService(service);
        } else {
            fragment.mContext.stopService(service);
        }
        return true;
    }
}

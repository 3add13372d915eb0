package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.lib.theme.ThemeTabActivity;
import com.welrovan.lib.theme.WallpaperTabActivity;

/** Receiver shared by several screens; type decides what owner is and what a broadcast does. */
public final class ActionReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int type;

    public ActionReceiver(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (type) {
            case 8: {
                // A package was added or removed: the installed themes are read again.
                ThemeTabActivity activity = (ThemeTabActivity) owner;
                if (activity.installedView != null) {
                    activity.installedView.refresh();
                }
                return;
            }
            case 10: {
                // WpaperConfigService stored a new wallpaper config.
                WallpaperTabActivity activity = (WallpaperTabActivity) owner;
                if (activity.onlineView != null) {
                    activity.onlineView.refresh();
                }
                return;
            }
            default:
        }
    }
}

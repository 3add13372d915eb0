package unnamed;

import android.content.DialogInterface;

import com.r.launcher.setting.fragment.NotificationPreFragment;

/**
 * When the notification access dialog of the missed calls (kind 0) or messages (kind 1) count
 * closes, the switch is drawn again from its stored state, which stays off until access is given.
 */
public final class NotificationDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public NotificationDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0 && NotificationPreFragment.missedCallPref != null) {
            NotificationPreFragment.missedCallPref.syncSwitchState();
        } else if (kind == 1 && NotificationPreFragment.unreadSmsPref != null) {
            NotificationPreFragment.unreadSmsPref.syncSwitchState();
        }
    }
}

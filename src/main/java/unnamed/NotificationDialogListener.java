/*
 * Each button tap runs the branch for its kind, and the dialog is then dismissed whichever branch
 * ran. The WhatsApp branch keeps its widget host on the fragment and frees the widget id again if
 * the picker cannot start.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.r.launcher.setting.fragment.NotificationPreFragment;

/**
 * Buttons of the notification page's dialogs. kind 0 and 1 open the notification access
 * settings (missed calls, messages); kind 2 lets the user pick the WhatsApp widget whose count is
 * read (the result comes back under request 1110); kind 3 cancels and leaves WhatsApp off.
 */
public final class NotificationDialogListener implements DialogInterface.OnClickListener {
    public final NotificationPreFragment fragment;
    public final int kind;

    public NotificationDialogListener(NotificationPreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
            case 1: {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no screen can handle the settings intent, the error is only logged and the
                // dialog still closes.
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // The host is made only once and stored on the fragment, so later taps reuse it.
                if (fragment.widgetHost == null) {
                    fragment.widgetHost = new PreviewAppWidgetHost(fragment.mContext, 1025);
                }
                // The picker needs an allocated id in EXTRA_APPWIDGET_ID to bind the chosen widget
                // to.
                int widgetId = fragment.widgetHost.allocateAppWidgetId();
                Intent pick = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
                pick.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                try {
                    fragment.startActivityForResult(pick, 1110);
                } catch (Exception e) {
                    // The unused id is released and the switch turned off, so it never shows on
                    // without a widget.
                    fragment.widgetHost.deleteAppWidgetId(widgetId);
                    fragment.unreadWhatsappPref.setChecked(false);
                }
                break;
            }
            default:
                // Reached by kind 3 and by any kind not listed.
                if (fragment.unreadWhatsappPref != null) {
                    fragment.unreadWhatsappPref.setChecked(false);
                }
                break;
        }
        dialog.dismiss();
    }
}

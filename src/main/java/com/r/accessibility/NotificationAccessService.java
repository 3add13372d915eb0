/*
 * Listens to posted and removed status-bar notifications and relays them to the launcher as
 * broadcasts. If the show-notification preference read in onCreate is on, each event sends a
 * CHANGE_NOTIFICATION broadcast carrying the source package plus either its icon id or a clear
 * flag. Independently, posts and removals send an update_app_badge_action broadcast that adds or
 * removes a badge, with phone-call packages redirected to the dialer component held in Launcher.
 * Posts must match one of several package lists before the badge broadcast is sent; removals skip
 * that list check.
 */
package com.r.accessibility;

import android.app.Notification;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.r.launcher.Launcher;

import unnamed.ElapsedTimeTracker;
import unnamed.Utilities;
import unnamed.LauncherPrefs;

public class NotificationAccessService extends NotificationListenerService {

    /**
     * Read once in onCreate and not reread by this class afterwards.
     */
    public boolean showNotifications;
    // for phone calls
    public boolean pendingPhoneNotification = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Touches LauncherPrefs so that its static state is initialized
        int[] values = LauncherPrefs.intValues;
        // Missing preference defaults to false, which turns off the CHANGE_NOTIFICATION
        // broadcasts.
        this.showNotifications = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_desktop_show_notification", false);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) return;
        final Notification notification = sbn.getNotification();
        if (notification == null) return;
        // The matching logElapsed is reached only on the path that sends the badge broadcast; the
        // earlier returns leave the timer without a log call.
        ElapsedTimeTracker.startTimer("anr_show_notifier_s_p");

        String packageName = sbn.getPackageName();

        if (showNotifications) {

            if (packageName.equals("com.android.phone")) {
                // Phone notifications with any other icon resource id end here, sending no
                // broadcast at all.
                if (notification.icon != 2130837687) {
                    return;
                }
                pendingPhoneNotification = true;
            }

            Intent intent = new Intent("com.r.launcher.cool.CHANGE_NOTIFICATION");
            intent.putExtra("extra_notification_package", packageName);
            intent.putExtra("extra_notification_icon_id", notification.icon);
            // setPackage makes the broadcast explicit, so only that package receives it.
            intent.setPackage("com.r.launcher.cool");
            getApplicationContext().sendBroadcast(intent);
        }

        // Matched by substring at the list check below, so an entry such as "com.whatsapp.w4b"
        // also matches the package "com.whatsapp".
        String dummyString = LauncherPrefs.getShowBadgeApps(this);
        boolean whatsappNotification = TextUtils.equals("com.whatsapp", packageName);
        // WhatsApp notifications without a category get no badge while enableIconCache is set; any
        // exception during the check is ignored and processing continues.
        if (whatsappNotification && Utilities.enableIconCache) {
            try {
                if (notification.category == null) {
                    return;
                }
            } catch (Exception e) {

            }
        }
        boolean phoneNotification = TextUtils.equals("com.android.server.telecom", packageName) || TextUtils.equals("com.android.phone", packageName);

        String className = "";
        // Phone notifications are shown as a badge on the configured dialer ("package;class")
        if (phoneNotification && !TextUtils.isEmpty(Launcher.sDialerComponent)) {
            String val = Launcher.sDialerComponent;
            // The dialer component is stored as "package;class", so "com.a;com.a.Dialer" gives
            // package "com.a" and class "com.a.Dialer"; the value must contain ';' for index 1 to
            // exist.
            packageName = val.split(";")[0];
            className = val.split(";")[1];
        }

        // The badge is sent only when the package appears in at least one list; a null list counts
        // as not containing it.
        if (!dummyString.contains(packageName)
                && (Launcher.sBadgePackages == null || !Launcher.sBadgePackages.contains(packageName))
                && (Launcher.sDialerComponent == null || !Launcher.sDialerComponent.contains(packageName))
                && (Launcher.sShortcutList == null || !Launcher.sShortcutList.contains(packageName))
                && (Launcher.sMoreBadgePackages == null || !Launcher.sMoreBadgePackages.contains(packageName))) {
            return;
        }
        // The action is prefixed with this app's own package name, but delivery is limited by
        // setPackage.
        Intent intent = new Intent(getPackageName() + ".update_app_badge_action");
        intent.putExtra("extra_package_name", packageName);
        intent.putExtra("extra_class_name", className);
        intent.putExtra("extra_add_badge", true);
        intent.putExtra("extra_remove_badge", false);
        intent.setPackage("com.r.launcher.cool");
        sendBroadcast(intent);

        getApplicationContext();
        ElapsedTimeTracker.logElapsed("anr_show_notifier_s_p", true);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null || sbn.getNotification() == null) return;

        String packageName = sbn.getPackageName();

        if (showNotifications) {
            // Swallowing this removal also skips the badge-removal broadcast below, and the flag
            // is cleared for the next call.
            if (packageName.equals("com.android.phone") && pendingPhoneNotification) {
                pendingPhoneNotification = false;
                return;
            }

            Intent intent = new Intent("com.r.launcher.cool.CHANGE_NOTIFICATION");
            intent.putExtra("extra_notification_package", packageName);
            // A removal sends the clean flag in place of the icon id sent on posting.
            intent.putExtra("extra_notification_icon_clean", true);
            intent.setPackage("com.r.launcher.cool");
            getApplicationContext().sendBroadcast(intent);
        }

        boolean phoneNotification = TextUtils.equals("com.android.server.telecom", packageName) || TextUtils.equals("com.android.phone", packageName);
        String className = "";
        if (phoneNotification && !TextUtils.isEmpty(Launcher.sDialerComponent)) {
            String val = Launcher.sDialerComponent;
            packageName = val.split(";")[0];
            className = val.split(";")[1];
        }

        String dummyString = LauncherPrefs.getShowBadgeApps(this);

        // Sent for every removal that reaches here, without the package-list check applied on
        // posting.
        Intent intent = new Intent(getPackageName() + ".update_app_badge_action");
        intent.putExtra("extra_package_name", packageName);
        intent.putExtra("extra_class_name", className);
        intent.putExtra("extra_add_badge", false);
        intent.putExtra("extra_remove_badge", true);
        intent.setPackage("com.r.launcher.cool");
        sendBroadcast(intent);
    }
}

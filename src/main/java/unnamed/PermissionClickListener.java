/*
 * Click handler for a permission screen, switching on the type given at construction. Type 0 leads
 * to the overlay permission settings, type 1 to notification listener settings, and any other type
 * finishes the activity.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.collection.widgetbox.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int type;
    public final PermissionActivity permissionActivity;

    public PermissionClickListener(PermissionActivity permissionActivity, int i) {
        type = i;
        this.permissionActivity = permissionActivity;
    }

    @Override
    public final void onClick(View v) {
        ComponentName cnFlattenFromString;
        switch (type) {
            case 0: {
                PermissionActivity permissionActivity = this.permissionActivity;
                Context context = permissionActivity.getBaseContext();
                int requestCode = PermissionActivity.requestCode;
                // Op mode 0 (MODE_ALLOWED) opens the general overlay settings
                // and shows the "on" toast. Other modes, and API levels below 26, fall through.
                if (Build.VERSION.SDK_INT >= 26) {
                    // Reads the SYSTEM_ALERT_WINDOW app-op for this app's uid and package without
                    // throwing.
                    int opMode = ((AppOpsManager) context.getSystemService("appops")).checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
                    if (opMode == 0) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        permissionActivity.startActivity(intent);
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(permissionActivity.getApplicationContext(), "Floating window permissions is on.", 0).show();
                        return;
                    }
                }
                // Starts the app-specific overlay page for result with code 123. The general
                // overlay settings open only when that page is unavailable.
                try {
                    // The package: URI points the settings page at this app.
                    permissionActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + permissionActivity.getPackageName())), 123);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    permissionActivity.startActivity(intent);
                }
                return;
            }
            case 1: {
                PermissionActivity permissionActivity2 = this.permissionActivity;
                int requestCode2 = PermissionActivity.requestCode;
                String packageName = permissionActivity2.getPackageName();
                // The secure setting lists enabled listeners as colon-separated flattened
                // component names.
                String string = Settings.Secure.getString(permissionActivity2.getContentResolver(), "enabled_notification_listeners");
                if (!TextUtils.isEmpty(string)) {
                    String[] strArrSplit = string.split(":");
                    for (int i = 0; i < strArrSplit.length; i++) {
                        cnFlattenFromString = ComponentName.unflattenFromString(strArrSplit[i]);
                        // Malformed entries unflatten to null and are skipped. In "a/.S:b/.T", the
                        // second entry matches when the package is b.
                        if (cnFlattenFromString != null && TextUtils.equals(packageName, cnFlattenFromString.getPackageName())) {
                            permissionActivity2.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                            Toast.makeText(permissionActivity2.getApplicationContext(), "Notification permissions is on.", 0).show();
                            return;
                        }
                    }
                }
                // Reached when the setting is null or empty, or no entry belongs to this app: same
                // settings page, but no toast.
                permissionActivity2.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                return;
            }
            default:
                // Any type other than 0 or 1 closes the activity.
                this.permissionActivity.finish();
        }
    }
}

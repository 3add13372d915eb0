/*
 * Click listener that starts a stored Intent from a stored Context. When UiUtils.isAndroid6 holds,
 * the context is an Activity, and calendar read access is not granted, it first asks for that
 * permission instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentLaunchClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent intent;
    public IntentLaunchClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // A non-zero result means not granted. That click requests the permission and returns, so
        // the intent starts only on a later click.
        if (UiUtils.isAndroid6 && (this.context instanceof Activity)) {
            if (this.context.checkSelfPermission("android.permission.READ_CALENDAR") != 0) {
                ((Activity) this.context).requestPermissions(new String[]{"android.permission.READ_CALENDAR"}, 3002);
                return;
            }
        }
        // Any exception from startActivity is caught and ignored.
        try {
            this.context.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}

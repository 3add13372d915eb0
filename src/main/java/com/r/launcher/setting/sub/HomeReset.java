package com.r.launcher.setting.sub;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * An activity with no behaviour beyond the base Activity class. It is a second HOME activity,
 * disabled in the manifest: switching it on for a moment makes the system forget the default
 * launcher, so the next HOME press asks again.
 */
public class HomeReset extends Activity {

    /**
     * Enables this activity, asks for HOME (which now has two candidates) and disables it again.
     */
    public static void reset(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        ComponentName component = new ComponentName(activity, HomeReset.class);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(home);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP);
    }
}

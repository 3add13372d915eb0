package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.preference.Preference;

/**
 * kind 5: "restart launcher" on the More page: brings up the home screen again and ends this
 * process, so the launcher starts afresh.
 */
public final class RestartLauncherListener implements Preference.OnPreferenceClickListener {
    public final int kind;

    public RestartLauncherListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = preference.getContext();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setPackage(context.getPackageName());
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            context.startActivity(home);
        } catch (Exception e) {
            return false;
        }
        Process.killProcess(Process.myPid());
        return true;
    }
}

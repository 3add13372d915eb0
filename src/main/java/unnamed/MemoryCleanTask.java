package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.List;

/**
 * The boost widget's clean (SwitchClickListener, while the rocket shakes): asks the system to end
 * the background processes of other packages, then broadcasts the boost update, on which each shown
 * MemoryCleanWidget records its new memory use (BroadcastDispatcher kind 28).
 */
public final class MemoryCleanTask extends AsyncTask<Integer, Void, Void> {
    public final MemoryCleanWidget widget;

    public MemoryCleanTask(MemoryCleanWidget widget) {
        this.widget = widget;
    }

    @Override
    protected Void doInBackground(Integer... params) {
        Context context = widget.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pkgList == null) {
                    continue;
                }
                for (String pkg : info.pkgList) {
                    if (!context.getPackageName().equals(pkg)) {
                        am.killBackgroundProcesses(pkg);
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Context context = widget.getContext();
        context.sendBroadcast(new Intent("com.r.launcher.ACTION_KK_BOOST_CLEAR_ROCKET_UPDATA").setPackage(context.getPackageName()));
    }
}

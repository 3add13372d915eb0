package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.r.launcher.cool.R;
import com.r.slidingmenu.CleanupToolView;

import java.util.List;

/**
 * The fast clean of the sidebar's clean-up tool (ForwardClickListener kind 0): asks the system to
 * end the background processes of other packages, then tells in a toast how much memory came free
 * (the free memory after less before, in MB) and shows the tool's memory figures again.
 */
public final class FastCleanTask extends AsyncTask<Void, Void, Long> {
    public final CleanupToolView view;

    public FastCleanTask(CleanupToolView view) {
        this.view = view;
    }

    @Override
    protected Long doInBackground(Void... params) {
        Context context = view.context;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        long before = info.availMem;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                for (String pkg : process.pkgList) {
                    if (!context.getPackageName().equals(pkg)) {
                        am.killBackgroundProcesses(pkg);
                    }
                }
            }
        }
        am.getMemoryInfo(info);
        return info.availMem - before;
    }

    @Override
    protected void onPostExecute(Long freed) {
        Context context = view.context;
        int freedMB = (int) (freed >> 20);
        String message = freedMB > 0 ? context.getString(R.string.cleaner_widget_toast_have_release, freedMB)
                : context.getString(R.string.cleaner_widget_toast_have_nothing_to_release);
        ScaleFactorUtils.makeToast(context, Toast.LENGTH_SHORT, message).show();
        view.startLoading();
    }
}

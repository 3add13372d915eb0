package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import com.r.slidingmenu.CleanupToolView;

/**
 * Reads the device memory in the background and shows it on the sliding menu's clean-up tool:
 * used and free memory in MB and the used share on the progress bar.
 */
public final class CleanupLoadTask extends AsyncTask<Void, Void, long[]> {
    public final CleanupToolView view;

    public CleanupLoadTask(CleanupToolView view) {
        this.view = view;
    }

    @Override
    protected long[] doInBackground(Void... params) {
        ActivityManager am = (ActivityManager) view.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return new long[] {info.totalMem, info.availMem};
    }

    @Override
    protected void onPostExecute(long[] mem) {
        if (isCancelled() || mem == null || view.usedMemText == null) return;
        long total = mem[0];
        long free = mem[1];
        long used = total - free;
        view.usedMemText.setText((used >> 20) + "MB");
        view.lastMemText.setText((free >> 20) + "MB");
        if (view.memoryProgress != null && total > 0) {
            view.memoryProgress.setMax(100);
            view.memoryProgress.setProgress((int) (used * 100 / total));
        }
    }
}

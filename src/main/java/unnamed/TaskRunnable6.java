package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.r.kkwidget.SamsungWeatherClockView;
import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.Workspace;
import com.r.prime.PrimeActivity;
import com.r.prime.PrimeCloseAdActivity;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * A task posted to a thread or handler; kind picks the work, target is what it works on and arg
 * the value it carries.
 * 4: snaps the workspace (target) to the page of the cell layout (arg) that was clicked.
 * 6: removes the key arg through the editor target and applies it (a folder keeps either a
 *    background image or a background colour, never both).
 * 8: shows the yearly price arg on the prime screen (target).
 * 9: after an in-app purchase on the close-ad screen (target), queries the purchases again so
 *    the stored premium state follows.
 * 10: hands the result arg of a background call to the dispatcher target.
 * 11: enables the set-wallpaper button of the picker arg once the tile source is shown.
 * 14: shows the weather that the clock view (target) has just saved.
 * 15: appends the startup record arg to the stats file of context target and logs the report.
 * 24: binds a new widget id for the pending widget (target) with the options arg, then posts the
 *     placement task.
 */
public final class TaskRunnable6 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final boolean flag;

    public TaskRunnable6(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.flag = false;
    }

    public TaskRunnable6(Object target, int kind, Object arg, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4: {
                Workspace workspace = (Workspace) this.target;
                workspace.snapToPage(workspace.indexOfChild((CellLayout) this.arg));
                return;
            }
            case 6:
                ((SharedPreferences.Editor) this.target).remove((String) this.arg).apply();
                return;
            case 8:
                ((PrimeActivity) this.target).oneYearPaidText.setText("Subscription " + this.arg + "/year");
                return;
            case 9:
                ((PrimeCloseAdActivity) this.target).reset();
                return;
            case 10:
                ((CallbackDispatcher2) this.target).accept(this.arg);
                return;
            case 11:
                ((WallpaperPickerActivity) this.arg).setWallpaperButtonEnabled(true);
                return;
            case 14: {
                SamsungWeatherClockView view = (SamsungWeatherClockView) this.target;
                view.post(view::refreshWeather);
                return;
            }
            case 15: {
                Context context = (Context) this.target;
                try {
                    File file = new File(StartupStats.getStatsDir(context), "records.txt");
                    FileWriter writer = new FileWriter(file, true);
                    try {
                        writer.write(this.arg + "\n");
                    } finally {
                        writer.close();
                    }
                    ArrayList lines = StartupStats.readRecords(file);
                    ArrayList records = new ArrayList();
                    for (Object line : lines) {
                        records.add(new JSONObject((String) line));
                    }
                    Log.i("StartupStats", StartupStats.buildReport(records));
                } catch (Exception e) {
                    Log.w("StartupStats", "report failed", e);
                }
                return;
            }
            case 24: {
                WidgetSetupCallback callback = (WidgetSetupCallback) this.target;
                Launcher launcher = callback.launcher;
                callback.appWidgetId = launcher.appWidgetHost.allocateAppWidgetId();
                if (LauncherWidgetManager.getInstance(launcher).bindWidget(callback.appWidgetId,
                        callback.providerInfo, (Bundle) this.arg)) {
                    callback.handler.post(callback.boundsTask);
                }
                return;
            }
            default:
                return;
        }
    }
}

package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * A job run on a worker thread for a context; kind picks the work.
 * 17: exports the startup stats (the settings' "pref_startup_stats_export"): the report built from
 *     the recorded startups goes to startup_report.txt beside the records, and the screen that asked
 *     (arg) is told where, or that there is nothing to export.
 * Kind 27 (queued by the theme preview once its workspace is ready) is not known from the code and
 * does nothing here.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;
    public final Object arg;

    public ContextRunnable(Context context, int kind) {
        this(context, kind, null, false);
    }

    public ContextRunnable(Context context, int kind, Object arg, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 17) {
            exportStartupStats();
        }
    }

    private void exportStartupStats() {
        Context shown = arg instanceof Context ? (Context) arg : context;
        String message;
        try {
            File dir = StartupStats.getStatsDir(context);
            File records = new File(dir, "records.txt");
            if (!records.exists()) {
                message = "No startup stats recorded";
            } else {
                ArrayList lines = StartupStats.readRecords(records);
                ArrayList parsed = new ArrayList();
                for (Object line : lines) {
                    parsed.add(new JSONObject((String) line));
                }
                File report = new File(dir, "startup_report.txt");
                try (FileWriter writer = new FileWriter(report, false)) {
                    writer.write(StartupStats.buildReport(parsed));
                }
                message = "Exported to " + report.getAbsolutePath();
            }
        } catch (Exception e) {
            Log.w("StartupStats", "export failed", e);
            message = "Export failed";
        }
        String text = message;
        StartupStats.mainHandler.post(() -> Toast.makeText(shown, text, Toast.LENGTH_LONG).show());
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.r.launcher.cool.R;

/**
 * Shows the progress of the theme page's font scan in its dialog: the file being looked at and
 * the number of fonts found. Calls come from the scan thread and are run on the main thread.
 */
public final class FontScanCallback {
    public final ThemeClickListener listener;
    public final TextView pathView;
    public final TextView countView;
    public final AlertDialog dialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FontScanCallback(ThemeClickListener listener, TextView pathView, TextView countView, AlertDialog dialog) {
        this.listener = listener;
        this.pathView = pathView;
        this.countView = countView;
        this.dialog = dialog;
    }

    public void onFontFound(String path, int count) {
        mainHandler.post(() -> {
            pathView.setText(path);
            countView.setText(countView.getContext().getString(R.string.pref_theme_scan_font_count, count));
        });
    }

    /** The scan is over: the font list is built again the next time it opens. */
    public void onFinished(int count) {
        mainHandler.post(() -> {
            countView.setText(countView.getContext().getString(R.string.pref_theme_scan_font_count, count));
            if (listener.fragment.selectFontPref != null) {
                listener.fragment.selectFontPref.dirty = true;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }
}

package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.weather.widget.WeatherUrlBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A task run on a background thread or posted to a looper; kind picks the work.
 * 23: copies the daily quote images ("daily_quote.zip" from the assets) into the cache folder
 *     (extra) as zip file arg, then unpacks them for the quote view (target).
 * 24, 26: parses the weather response (arg) into the first slot of the result array (extra).
 * 25: sets the cropped bitmap (extra) as the wallpaper through the WallpaperManager (target).
 * The kinds whose owners are not in the sources yet (22 WebView start-up result: androidx.webkit is not served, 1 colour apply, 2 colour-holder swap,
 * 6 region crop, 13 icon-pack titles, 17 online themes, 19 widget bind, and the region decode
 * built without a kind) do nothing.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public TaskRunnable(Object target, int kind, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /** Form whose kind comes last: (owner, result slot, input, kind). */
    public TaskRunnable(Object target, Object extra, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    public TaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = null;
    }

    /** The region decode, built without a kind. */
    public TaskRunnable(Object target, Object extra, Object arg, Object region) {
        this.kind = -1;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 23: {
                WidgetQuoteView view = (WidgetQuoteView) this.target;
                File zipFile = (File) this.arg;
                try {
                    InputStream in = view.context.getAssets().open("daily_quote.zip");
                    try {
                        OutputStream out = new FileOutputStream(zipFile);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                    view.extractImages(zipFile, (File) this.extra);
                } catch (Exception e) {
                    Log.w("WidgetQuoteView", "no quote images", e);
                }
                return;
            }
            case 24:
            case 26:
                ((Object[]) this.extra)[0] = WeatherUrlBuilder.parseForecast((String) this.arg);
                return;
            case 25:
                try {
                    ((WallpaperManager) this.target).setBitmap((Bitmap) this.extra);
                } catch (Exception e) {
                    Log.w("TaskRunnable", "wallpaper not set", e);
                }
                return;
            default:
                return;
        }
    }
}

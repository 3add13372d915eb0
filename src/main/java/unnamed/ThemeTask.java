package unnamed;

import android.content.Context;

/**
 * Start-up work run on IntentUtils' background thread once its context is set; kind picks the work.
 * 0 (MyApplication.onCreate): asks every widget of the app to redraw, so widgets placed before the
 *   process started show the current theme and settings.
 * 1 (XPanelWidget2, when the panel view is built): its work is not known from the code and does
 *   nothing here.
 */
public final class ThemeTask implements Runnable {
    public final Context context;
    public final int kind;

    public ThemeTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            WidgetUpdater.updateWidgets(context);
        }
    }
}

package unnamed;

import android.appwidget.AppWidgetHostView;
import android.os.Handler;

/**
 * The host view of a widget drawn in the launcher preview (WidgetHost's views): it lives in the
 * preview context and posts to the preview's handler, like ClockWithHandler.
 */
public final class LauncherWidgetView extends AppWidgetHostView {
    public final LauncherPreviewContext owner;

    public LauncherWidgetView(LauncherPreviewContext owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public Handler getHandler() {
        return this.owner.handler;
    }
}

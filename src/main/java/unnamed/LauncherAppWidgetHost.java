package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.MotionEvent;

/** The launcher's host of app widgets; the ids it allocates are the widgets placed on its screens. */
public class LauncherAppWidgetHost extends AppWidgetHost {
    public static final int APPWIDGET_HOST_ID = 1024;

    public LauncherAppWidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    /** Its views watch a held press over their controls too and perform their long click, as LauncherKKWidgetHostView does. */
    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new AppWidgetHostView(context) {
            private final TouchTracker touchTracker = new TouchTracker(this);

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // once the long press has fired the rest of the gesture is taken, so no control also sees a click
                if (touchTracker.hasPerformedLongPress) {
                    touchTracker.cancelLongPress();
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    touchTracker.postCheckForLongPress();
                } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    touchTracker.cancelLongPress();
                }
                return false;
            }
        };
    }
}

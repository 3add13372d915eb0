/*
 * Kind 1 is a timer for a puzzle widget that reschedules itself. While the provider's preferences
 * do not mark the widget solved, it counts one more second, posts itself again, redraws the
 * elapsed time and saves it. Kind 2 binds a pending app widget in a launcher and then schedules a
 * launcher state change.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.collection.widgetbox.widgets.HuarongWidgetProvider;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

/**
 * One runnable for two jobs chosen by kind; source and data hold a different type for each kind.
 * Kind 0 (androidx.browser's Custom Tabs resize callback) was taken out.
 */
public final class WidgetUpdateTask implements Runnable {
    public final int kind;
    public final Object source;
    /**
     * Kind 1 uses this as elapsed seconds, starting at 0. For kind 2 it holds the app widget id to
     * bind and never changes.
     */
    public int counter;
    public final Object data;
    /**
     * For kind 2 this holds the flag, and any nonzero value makes the first argument to
     * scheduleStateChange true.
     */
    public final int widgetId;

    public WidgetUpdateTask(HuarongWidgetProvider provider, int appWidgetId, Context context) {
        this.kind = 1;
        this.source = provider;
        this.widgetId = appWidgetId;
        this.data = context;
        this.counter = 0;
    }

    public WidgetUpdateTask(int appWidgetId, int flag, AppWidgetHostView hostView, Launcher launcher) {
        this.kind = 2;
        this.source = launcher;
        this.counter = appWidgetId;
        this.data = hostView;
        this.widgetId = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = true;
        int widgetId = this.widgetId;
        Object data = this.data;
        Object source = this.source;
        switch (kind) {
            case 1: {
                Context context = (Context) data;
                HuarongWidgetProvider provider = (HuarongWidgetProvider) source;
                provider.prefs.getBoolean("isFirstClick_" + widgetId, true);
                // while unsolved, tick once a second and show the elapsed time as mm:ss
                if (!provider.prefs.getBoolean("isSuccess_" + widgetId, false)) {
                    this.counter += 1;
                    // The next tick is queued before the redraw. The loop ends only on a later run
                    // that finds isSuccess_ set.
                    provider.handler.postDelayed(this, 1000L);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int num = provider.difficulty;
                    // Only difficulties 3 and 4 rebuild the views. Any other value reuses the
                    // RemoteViews the provider already holds.
                    if (num == 3) {
                        provider.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_widget_3);
                    } else if (num == 4) {
                        provider.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_widget_4);
                    }
                    num = this.counter;
                    // For example, counter 125 gives 2 minutes and 5 seconds. Both are below ten,
                    // so each is formatted with "0" rather than an empty string.
                    int i2 = num / 60;
                    num %= 60;
                    String str;
                    String str2;
                    if (i2 < 10) {
                        str = StringUtils.format(i2, "0");
                    } else {
                        str = StringUtils.format(i2, "");
                    }
                    if (num < 10) {
                        str2 = StringUtils.format(num, "0");
                    } else {
                        str2 = StringUtils.format(num, "");
                    }
                    provider.remoteViews.setTextViewText(R.id.text, str + ":" + str2);
                    appWidgetManager.updateAppWidget(widgetId, provider.remoteViews);
                    SharedPreferences.Editor edit = provider.prefs.edit();
                    // commit writes synchronously, on the thread the provider's handler runs on.
                    edit.putInt(StringUtils.format(widgetId, "time_"), this.counter);
                    edit.commit();
                    break;
                }
                break;
            }
            default: {
                AppWidgetHostView appWidgetHostView = (AppWidgetHostView) data;
                Launcher launcher = (Launcher) source;
                int num = this.counter;
                ItemInfo2 itemInfo = launcher.addItemInfo;
                launcher.bindAppWidget(num, itemInfo.container, itemInfo.screenId, appWidgetHostView, launcher.pendingWidgetInfo);
                if (widgetId == 0) {
                    flag = false;
                }
                launcher.scheduleStateChange(flag, false);
                break;
            }
        }
    }
}

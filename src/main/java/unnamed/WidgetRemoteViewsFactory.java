/*
 * Supplies nine numbered items to a home-screen collection widget. onDataSetChanged reloads the
 * selected position from the default shared preferences, and getViewAt draws each number in white
 * if it is selected or black if not, attaching a fill-in intent that carries the position and the
 * widget id.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.collection.dalnorio.widgets.TestGridWidgetRemoteService;
import com.r.launcher.cool.R;

public final class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final int widgetId;
    public final TestGridWidgetRemoteService service;
    public int selectedPosition;

    public WidgetRemoteViewsFactory(final TestGridWidgetRemoteService service, final Intent intent) {
        // A null intent throws NullPointerException before any field is set.
        if (intent == null) {
            throw new NullPointerException();
        }
        this.service = service;
        // Until onDataSetChanged runs, -1 matches no position, so no item is highlighted.
        this.selectedPosition = -1;
        // If the extra is missing, the id is -1 and the preference key becomes "test-1".
        this.widgetId = intent.getIntExtra("appWidgetId", -1);
    }

    public final void onDestroy() {
    }

    public final RemoteViews getLoadingView() {
        return new RemoteViews(this.service.getPackageName(), R.layout.widget_loading);
    }

    public final int getCount() {
        return 9;
    }

    public final int getViewTypeCount() {
        return 1;
    }

    /**
     * The ids equal the positions, which keeps them stable as hasStableIds declares.
     */
    public final long getItemId(final int position) {
        return position;
    }

    public final boolean hasStableIds() {
        return true;
    }

    public final void onCreate() {
    }

    public final void onDataSetChanged() {
        final TestGridWidgetRemoteService service = this.service;
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(service);
        // For example, widget 42 reads key "test42"; if that holds 3, item 3 is drawn white.
        this.selectedPosition = sp.getInt("test" + this.widgetId, -1);
    }

    public final RemoteViews getViewAt(final int position) {
        final RemoteViews views = new RemoteViews(this.service.getPackageName(), R.layout.widget_item);
        views.setTextViewText(R.id.widget_tv, String.valueOf(position));
        if (position == this.selectedPosition) {
            views.setTextColor(R.id.widget_tv, Color.WHITE);
        } else {
            views.setTextColor(R.id.widget_tv, Color.BLACK);
        }
        final Intent intentTemp = new Intent();
        final Bundle extrasTemp = new Bundle();
        extrasTemp.putInt("position", position);
        extrasTemp.putInt("customWidgetId", this.widgetId);
        intentTemp.putExtras(extrasTemp);
        // The fill-in intent is merged with the click template set on the widget, so a click
        // carries "position" and "customWidgetId".
        views.setOnClickFillInIntent(R.id.widget_tv, intentTemp);
        return views;
    }
}

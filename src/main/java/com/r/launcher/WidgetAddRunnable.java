package com.r.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.view.View;

import unnamed.LauncherWidgetManager;
import unnamed.WidgetItemInfo;

/**
 * The second of the two runnables the edit-mode widget page posts when a widget with no configure
 * activity is picked up: ActionRunnable (kind 5) has allocated pendingWidgetId; this binds that id
 * to the provider (pendingAction 1) and inflates the widget's host view, hidden in the drag layer,
 * as the item's hostView (pendingAction 2), so that the drop places a bound view at once.
 * clearWidgetDrag undoes each step when the drag ends without a drop.
 */
public final class WidgetAddRunnable implements Runnable {
    public final EditModePagedView pagedView;
    public final AppWidgetProviderInfo provider;
    public final WidgetItemInfo info;

    public WidgetAddRunnable(EditModePagedView pagedView, AppWidgetProviderInfo provider, WidgetItemInfo info) {
        this.pagedView = pagedView;
        this.provider = provider;
        this.info = info;
    }

    @Override
    public final void run() {
        EditModePagedView view = this.pagedView;
        int widgetId = view.pendingWidgetId;
        // Nothing to bind when no id was allocated; without bind permission the drop asks for it.
        if (widgetId == -1 || !LauncherWidgetManager.getInstance(view.getContext()).bindWidget(widgetId, provider, info.options)) {
            return;
        }
        view.pendingAction = 1;
        AppWidgetHostView hostView = view.launcher.appWidgetHost.createView(view.getContext(), widgetId, provider);
        hostView.setVisibility(View.INVISIBLE);
        view.launcher.dragLayer.addView(hostView);
        info.hostView = hostView;
        view.pendingAction = 2;
    }
}

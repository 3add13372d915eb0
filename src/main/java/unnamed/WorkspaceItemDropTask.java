/*
 * Finishes placing or adding one launcher item, either directly or by starting another screen. In
 * action 0, a type-5 tag whose widget id is 8091 or 8090 is stored as the edit panel's last
 * clicked widget, the default page index becomes 2, and a style or clock settings screen opens.
 * Any other type-5 tag goes straight to placeItemOnWorkspace. In other actions, widget types 4 and
 * 5 go through the launcher's shared addItemInfo and a widget bind, while types 0, 1 and 6 go
 * through a shortcut or app picker.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.r.kkwidget.clock.ClockSettingActivity;
import com.r.launcher.EditModePagedView;
import com.r.launcher.Launcher;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

/**
 * Runs one drop or add step. Action 0 handles an ItemTag drop; any other action adds a new item by
 * its type. Launcher.onDrop runs it for an item dragged out of the edit-mode panel onto a page:
 * startTime and endTime are the drop's container and screen id, launcherItem the dragged item
 * (its spans), and workspace.cellCoords the cell under the finger.
 */
public final class WorkspaceItemDropTask implements Runnable {
    public final int action;
    public final Workspace workspace;
    public final ComponentItem itemData;
    public final ItemInfo2 launcherItem;
    public final long startTime;
    public final long endTime;

    public WorkspaceItemDropTask(Workspace workspace, ComponentItem ian, ItemInfo2 launcherItem,
                          long startTime, long endTime, int action) {
        this.action = action;
        this.workspace = workspace;
        this.itemData = ian;
        this.launcherItem = launcherItem;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ItemTag ikVar = (ItemTag) itemData;
                if (ikVar.itemType == 5) {
                    int[] screenPosTmp = {launcherItem.spanX, launcherItem.spanY};
                    AppWidgetItem appWidgetItem = ikVar.widgetItem;
                    // Nothing is placed on this path or the 8090 path. The start call gets the
                    // current value of sWidgetIdGenerator cast to int, plus
                    // Utilities.iconBoxWidth.
                    if (appWidgetItem.appWidgetId == 8091) {
                        Workspace workspace = this.workspace;
                        ((EditModePagedView) workspace.launcher.editModeView).lastClickedWidget = ikVar;
                        workspace.launcher.defaultPageIndex = 2;
                        FreeStyleSelectStyleActivity.start(workspace.launcher, (int) LauncherAppState.sWidgetIdGenerator.getValue(), Utilities.iconBoxWidth);
                    } else if (appWidgetItem.appWidgetId == 8090) {
                        Workspace workspace = this.workspace;
                        ((EditModePagedView) workspace.launcher.editModeView).lastClickedWidget = ikVar;
                        workspace.launcher.defaultPageIndex = 2;
                        int[] clockStyles = ClockSettingActivity.Companion.getDialResIds();
                        // The clock settings call gets request code 101, true and the widget
                        // item's id cast to int.
                        IntentUtils.startClockSettings(workspace.launcher, 101, true, (int) appWidgetItem.id);
                    } else {
                        // Any other widget goes straight onto the workspace at the stored cell, with
                        // the dragged item's spans.
                        workspace.launcher.placeItemOnWorkspace(ikVar, startTime,
                                endTime, workspace.cellCoords, screenPosTmp, null);
                    }
                } else {
                    // Action 0 handles only type-5 tags; any other type is reported with its
                    // number and nothing is placed.
                    ErrorReporter.report(ikVar.itemType, "Unknown item type: ");
                }
                break;
            default:
                // Types 4 and 5 enter the widget block and return from inside it. Type 6 falls out
                // of the outer if, as do 0 and 1 by skipping it, and all three reach the shortcut
                // code below. Any other type is reported and returns.
                int itemType = itemData.itemType;
                if (itemType != 0 && itemType != 1) {
                    if (itemType == 4 || itemType == 5) {
                        int[] screenPos = {launcherItem.spanX, launcherItem.spanY};
                        WidgetItemInfo itemInfo = (WidgetItemInfo) itemData;
                        Workspace workspace = this.workspace;
                        int[] cellCoords = workspace.cellCoords;
                        // cellX and cellY are only written when cellCoords is non-null, so
                        // otherwise lVar keeps whatever resetAddItemInfo left in them.
                        workspace.launcher.resetAddItemInfo();
                        ItemInfo2 lVar = workspace.launcher.addItemInfo;
                        // Container and screen id go into both the widget info and lVar, so the
                        // two records agree before binding.
                        itemInfo.container = startTime;
                        AppWidgetProviderInfo providerToAdd = itemInfo.providerInfo;
                        lVar.container = startTime;
                        itemInfo.screenId = endTime;
                        lVar.screenId = endTime;
                        lVar.dropPos = null;
                        lVar.minSpanX = itemInfo.minSpanX;
                        lVar.minSpanY = itemInfo.minSpanY;
                        if (cellCoords != null) {
                            lVar.cellX = cellCoords[0];
                            lVar.cellY = cellCoords[1];
                        }
                        lVar.spanX = screenPos[0];
                        lVar.spanY = screenPos[1];
                        // A widget that already has a host view is removed from the drag layer and
                        // bound with that view's existing id and the provider, so no new id is
                        // allocated. hostView is then cleared and the method returns.
                        AppWidgetHostView hostView = itemInfo.hostView;
                        if (hostView != null) {
                            workspace.launcher.dragLayer.removeView(hostView);
                            workspace.launcher
                                    .configureAndBindWidget(hostView.getAppWidgetId(), itemInfo, hostView, providerToAdd);
                            itemInfo.hostView = null;
                            return;
                        }
                        // Otherwise a fresh id is allocated and bound directly.
                        // bindAppWidgetIdIfAllowed returns false when this app may not bind the
                        // provider, and any Error or Exception thrown there also leaves success
                        // false.
                        int widgetId = workspace.launcher.appWidgetHost.allocateAppWidgetId();
                        Bundle options = itemInfo.options;
                        boolean success = false;
                        try {
                            // The options bundle is passed only when present; otherwise the
                            // two-argument overload is used.
                            if (options != null) {
                                success = workspace.launcher.appWidgetManager.bindAppWidgetIdIfAllowed(widgetId, itemInfo.componentName,
                                        options);
                            } else {
                                success = workspace.launcher.appWidgetManager.bindAppWidgetIdIfAllowed(widgetId, itemInfo.componentName);
                            }
                        } catch (Error | Exception e) {
                        }
                        if (success) {
                            workspace.launcher.configureAndBindWidget(widgetId, itemInfo, null, providerToAdd);
                        } else {
                            // When binding is refused, the provider is kept in pendingWidgetInfo
                            // and the system bind request starts with request code 11, carrying
                            // the new id and the provider component. A failure to start it is
                            // ignored.
                            workspace.launcher.pendingWidgetInfo = providerToAdd;
                            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
                            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, itemInfo.componentName);
                            try {
                                workspace.launcher.startActivityForResult(intent, 11);
                            } catch (Exception ignored) {
                            }
                        }
                        return;
                    }
                    if (itemType != 6) {
                        ErrorReporter.report(itemData.itemType, "Unknown item type: ");
                        return;
                    }
                }
                // Shortcut path: only the drop location is copied into addItemInfo, and unlike the
                // widget path, no spans or minimum spans are set.
                ComponentName providerToAdd = itemData.componentName;
                Workspace workspace = this.workspace;
                int[] cellCoords = workspace.cellCoords;
                workspace.launcher.resetAddItemInfo();
                ItemInfo2 lVar = workspace.launcher.addItemInfo;
                lVar.container = startTime;
                lVar.screenId = endTime;
                lVar.dropPos = null;
                if (cellCoords != null) {
                    lVar.cellX = cellCoords[0];
                    lVar.cellY = cellCoords[1];
                }
                Intent intent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
                intent.setComponent(providerToAdd);
                Resources res = workspace.launcher.getResources();
                String strAllApps = res.getString(R.string.group_applications);
                String strClicked = itemData.title != null ? itemData.title.toString() : null;
                // When the item's title equals the group_applications string, an app picker over
                // launcher activities starts with request code 6. Otherwise the create-shortcut
                // request for the item's component starts with request code 1. A null title never
                // matches, because equals(null) is false.
                if (strAllApps != null && strAllApps.equals(strClicked)) {
                    Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                    Intent pickIntent = new Intent(Intent.ACTION_PICK_ACTIVITY);
                    pickIntent.putExtra(Intent.EXTRA_INTENT, mainIntent);
                    pickIntent
                            .putExtra(Intent.EXTRA_TITLE, workspace.launcher.getText(R.string.title_select_application));
                    Utilities.startActivityForResultSafely(workspace.launcher, pickIntent, 6);
                } else {
                    Utilities.startActivityForResultSafely(workspace.launcher, intent, 1);
                }
        }
    }
}

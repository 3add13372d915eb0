package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.r.launcher.LauncherAppWidgetProviderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The launcher's widget list (the flip widget's picker reads it): the widget providers and
 * shortcut-making activities, flat in widgetItems and grouped by package in widgetsByPackage.
 * spanX, when set, is the most columns an item may take to be listed.
 */
public final class ItemList {
    public final HashMap<ShortcutItemInfo, ArrayList<WidgetPreviewHolder>> widgetsByPackage = new HashMap<>();
    public final ArrayList<WidgetPreviewHolder> widgetItems = new ArrayList<>();
    public int spanX;

    public ItemList() {
    }

    /** A copy whose lists can change without touching the model's own. */
    public ItemList(ItemList other) {
        for (Map.Entry<ShortcutItemInfo, ArrayList<WidgetPreviewHolder>> entry : other.widgetsByPackage.entrySet()) {
            widgetsByPackage.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        widgetItems.addAll(other.widgetItems);
        spanX = other.spanX;
    }

    /** Replaces the items with those of items that fit spanX, and regroups them by package. */
    public void setWidgetItems(List<WidgetPreviewHolder> items) {
        ArrayList<WidgetPreviewHolder> source = new ArrayList<>(items);
        widgetItems.clear();
        widgetsByPackage.clear();
        HashMap<String, ShortcutItemInfo> packages = new HashMap<>();
        for (WidgetPreviewHolder item : source) {
            if (spanX > 0 && item.spanX > spanX) {
                continue;
            }
            widgetItems.add(item);
            String packageName = item.componentName.getPackageName();
            ShortcutItemInfo packageInfo = packages.get(packageName);
            if (packageInfo == null) {
                packageInfo = new ShortcutItemInfo(packageName);
                packages.put(packageName, packageInfo);
                widgetsByPackage.put(packageInfo, new ArrayList<>());
            }
            widgetsByPackage.get(packageInfo).add(item);
        }
    }

    /** Reads the installed widget providers and shortcut activities; returns this model. */
    public ItemList loadWidgets(Context context) {
        ArrayList<WidgetPreviewHolder> items = new ArrayList<>();
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(context).getInstalledProviders()) {
            items.add(new WidgetPreviewHolder(LauncherAppWidgetProviderInfo.fromProviderInfo(context, info), context));
        }
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0)) {
            items.add(new WidgetPreviewHolder(info.activityInfo, context));
        }
        setWidgetItems(items);
        return this;
    }
}

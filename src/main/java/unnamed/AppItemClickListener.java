/*
 * Handles a tap in an app chooser list by launching the tapped app and then removing the chooser
 * from the launcher's drag layer. When the chooser's default switch is checked, the view this
 * listener was built for first gets a new shortcut for that app. The new shortcut takes the old
 * item's place, and the change is written to the launcher database.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.r.launcher.BubbleTextView;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.dialog.ChooseAppsLayout;

import java.util.ArrayList;

public final class AppItemClickListener implements AdapterView.OnItemClickListener {

    public final     Launcher         launcher;
    public final     ArrayList        items;
    public final     ChooseAppsLayout appsLayout;

    public final     View             view;

    public AppItemClickListener(Launcher launcher, ArrayList arrayList, ChooseAppsLayout appsLayout, View view) {
        this.launcher = launcher;
        this.items = arrayList;
        this.appsLayout = appsLayout;
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

        // The tapped position indexes items directly, so the list must be in the same order as the
        // rows the adapter shows.
        final AppInfo appInfo = (AppInfo) this.items.get(index);
        final ChooseAppsLayout layout = this.appsLayout;

        if (layout.showDefaultSwitch.checked) {

            final View rootView = this.view;
            // The view's tag must be a ShortcutInfo2 and the view a BubbleTextView, or the casts
            // here and below throw.
            final ItemInfo2 item = (ShortcutInfo2) rootView.getTag();

            ShortcutInfo2 shortcut = new ShortcutInfo2(appInfo);
            // Copying cell, screen, id and container lets the new shortcut take the old item's
            // slot and row id.
            shortcut.cellX = item.cellX;
            shortcut.cellY = item.cellY;
            shortcut.screenId = item.screenId;
            shortcut.id = item.id;
            shortcut.container = item.container;

            BubbleTextView iconView = (BubbleTextView) rootView;

            // Drops any cached icon for the new component under the current user before the view
            // reads icons from the cache, so an old bitmap is not reused.
            this.launcher.bitmapCache.remove(shortcut.intent.getComponent(), UserHandleCompat.myUser());
            iconView.applyShortcutInfo(shortcut, this.launcher.bitmapCache);
            LauncherModel.updateItemInDatabase(this.launcher, shortcut);
        }

        LauncherUtils.launchPackage(this.launcher, appInfo.componentName.getPackageName());
        // Runs whether or not the switch was checked, after the launch has been requested.
        this.launcher.dragLayer.removeView(layout);

    }
}

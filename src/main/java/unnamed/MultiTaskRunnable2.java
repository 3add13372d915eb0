/*
 * Carries out one of several launcher steps, chosen by kind in run(): collecting installed
 * non-system apps, loading an item's icon and then posting a follow-up, running a runnable away
 * from a given thread, applying wallpaper-driven label shadows, delivering package updates or
 * removals, starting an animation, binding a widget, swapping sidebar scroll views, and finishing
 * a wallpaper tile load. The constructors only fill kind and the three slots. run() reads those
 * slots, and kind 3 also writes its result into arg3. Kinds 5 and 6 first check that the callbacks
 * they carry are still the model's current ones, so stale work is dropped.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.collection.widgetbox.AppNotificationActivity;
import com.collection.widgetbox.widgets.FloatingWindowService;
import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.chromium.net.InlineExecutionProhibitedException;

/**
 * One Runnable whose work is picked by kind. arg1, arg2 and arg3 are untyped and each case casts
 * them, so a caller must put the types that case expects in the matching slots.
 * Kinds 1 (an HTTP GET whose String result a FolderEvent callback cannot take), 8 (replacing Launcher's
 * final itemsById), 13 (a view capture over ObserverRegistry/IconHolder members that do not exist), 14
 * (a drop through Workspace members that do not exist, with its own constructor) and 15 (ControllerHost)
 * are out: nothing creates them.
 */
public final class MultiTaskRunnable2 implements Runnable {
    /**
     * A kind with no case in run(), 10 included, makes run() return without doing anything.
     */
    public final int kind;
    /**
     * A slot holding the wrong type surfaces as ClassCastException inside run(), not at
     * construction.
     */
    public Object arg1;
    public Object arg2;
    /**
     * Besides being input, arg3 receives an InlineExecutionProhibitedException from kind 3 when
     * that kind refuses to run.
     */
    public Object arg3;

    /**
     * Leaves all three slots null. Every case shown casts and dereferences at least one slot, so
     * the public slots must be assigned before run().
     */
    public MultiTaskRunnable2(int kind) {
        this.kind = kind;
    }

    /**
     * Slots are given in their natural order, arg1, arg2, arg3.
     */
    public MultiTaskRunnable2(int kind, Object arg1, Object arg2, Object arg3, boolean flag) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Takes arg3 first and kind second, unlike the other constructors; updateIconInBackground uses
     * this form with the IconCache as arg3.
     */
    public MultiTaskRunnable2(Object arg3, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes kind 3: arg1 is the runnable to wrap and arg2 the thread it must not run on. arg3
     * starts null and is set only if run() executes on that thread.
     */
    public MultiTaskRunnable2(Runnable runnable, Thread thread) {
        this.kind = 3;
        this.arg1 = runnable;
        this.arg2 = thread;
    }


    /**
     * IconCache's background icon update for an icon view: loads info's icon on the loader thread
     * (kind 2), then hands info back to caller on the main thread (ActionRunnable kind 22). The
     * result holds the handler and the task, so the caller can remove a pending update.
     */
    public static BooleanSettingListener updateIconInBackground(IconCache iconCache, ResultCallback4 caller, ItemInfo2 info) {
        // The IconCache goes to arg3, info to arg1 and caller to arg2, the slots case 2 reads.
        // post only queues the task on the worker handler, so it runs after this method returns.
        MultiTaskRunnable2 task = new MultiTaskRunnable2(iconCache, 2, info, caller);
        BooleanSettingListener request = new BooleanSettingListener();
        request.handler = LauncherModel.worker;
        request.task = task;
        LauncherModel.worker.post(task);
        return request;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Only case 0 uses this; it stays true unless IconInfo2.iconCache is empty after the scan.
        boolean hasPinned = true;
        switch (kind) {
            case 0:
                // The island (FloatingWindowService) or, when it has not run, the app list screen
                // (AppNotificationActivity) that needs the installed apps.
                Object owner = this.arg3;
                // arg1 must be a PackageManager and arg2 a String[] of selected package names. Any
                // exception during the scan is printed and ends the case without updating the
                // owner.
                PackageManager packageManager = (PackageManager) this.arg1;
                try {
                    // Flags 0 requests basic package info only; each entry's applicationInfo
                    // supplies flags, label and icon.
                    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
                    for (int i = 0; i < installedPackages.size(); i++) {
                        PackageInfo packageInfo = installedPackages.get(i);
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        // skip system apps
                        if ((applicationInfo.flags & 1) == 0 && applicationInfo.loadIcon(packageManager) != null) {
                            String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                            Drawable iconDrawable = packageInfo.applicationInfo.loadIcon(packageManager);
                            int windowFlags = FloatingWindowService.ZERO;
                            // Example: a drawable reporting 48x48 gives a 48x48 bitmap; one
                            // reporting -1x-1 gives 1x1.
                            int intrinsicWidth = Math.max(iconDrawable.getIntrinsicWidth(), 1);
                            int intrinsicHeight = Math.max(iconDrawable.getIntrinsicHeight(), 1);
                            // Opacity -1 is PixelFormat.OPAQUE, so only opaque icons use RGB_565;
                            // the rest keep alpha with ARGB_8888. A drawable with no intrinsic
                            // size is drawn at 1 pixel, since createBitmap would throw for it.
                            Bitmap iconBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, iconDrawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(iconBitmap);
                            // Drawable.draw paints within its bounds, so setting them to the
                            // bitmap size makes the icon fill the whole bitmap.
                            iconDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                            iconDrawable.draw(canvas);
                            String packageName = packageInfo.packageName;
                            IconInfo2 iconInfo2 = new IconInfo2();
                            iconInfo2.label = label;
                            iconInfo2.icon = iconBitmap;
                            iconInfo2.iconName = packageName;
                            // Every qualifying app is appended to the static pendingIcons list,
                            // which is shared state that this case only adds to.
                            IconInfo2.pendingIcons.add(iconInfo2);
                            // An app whose package equals an entry of arg2 is also added to
                            // iconCache once per matching entry, so a package listed twice in arg2
                            // is added twice.
                            for (String selectedPackage : (String[]) this.arg2) {
                                if (packageName.equals(selectedPackage)) {
                                    IconInfo2.iconCache.add(iconInfo2);
                                }
                            }
                        }
                    }
                    // hasPinned ends false only when iconCache is empty here, for example when no
                    // selected package is an installed non-system app and the list started empty.
                    if (IconInfo2.iconCache.size() == 0) {
                        hasPinned = false;
                    }
                    // Removing the cached entries and then re-inserting them at index 0 moves them
                    // to the front: pending [A, B, C] with iconCache [C] becomes [C, A, B].
                    IconInfo2.pendingIcons.removeAll(IconInfo2.iconCache);
                    IconInfo2.pendingIcons.addAll(0, IconInfo2.iconCache);
                    // The floating service only records whether anything is selected. Any other
                    // owner is cast to AppNotificationActivity, so an owner of another type throws
                    // ClassCastException, which the catch prints. Otherwise the adapter refresh
                    // goes through runOnUiThread.
                    if (owner instanceof FloatingWindowService) {
                        ((FloatingWindowService) owner).switchOne = hasPinned;
                    } else {
                        AppNotificationActivity activity = (AppNotificationActivity) owner;
                        activity.runOnUiThread(activity.appsAdapter::notifyDataSetChanged);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // arg1 is the item and arg3 the IconCache. One of three type branches runs, or
                // none for another ItemInfo2 type, and the ActionRunnable kind 22 follow-up is
                // queued on the cache's executor either way, after the item has been updated.
                ItemInfo2 itemInfo = (ItemInfo2) this.arg1;
                if (itemInfo instanceof AppInfo) {
                    ComponentName componentName = ((AppInfo) itemInfo).componentName;
                    // An app without a component, or from any package other than the string
                    // compared here, takes the regular updateAppIcon path.
                    if (componentName == null || !TextUtils.equals(componentName.getPackageName(), "com.r.launcher.cool")) {
                        ((IconCache) this.arg3).updateAppIcon((AppInfo) this.arg1, null, false);
                    } else {
                        // For the compared package, needsIconUpdate is cleared first. The icon is
                        // then filled into a fresh IconEntry, seeded with the current bitmap and
                        // an empty title and keyed by a component with an empty class name.
                        AppInfo appInfo = (AppInfo) this.arg1;
                        appInfo.needsIconUpdate = false;
                        IconCache iconCache = (IconCache) this.arg3;
                        Bitmap bitmap = appInfo.iconBitmap;
                        IconEntry iconEntry = new IconEntry();
                        iconEntry.icon = bitmap;
                        iconEntry.title = "";
                        iconCache.fillIconEntry(iconEntry, false, new ComponentName("com.r.launcher.cool", ""));
                        Bitmap loadedBitmap = iconEntry.icon;
                        // If fillIconEntry leaves a null icon, the app keeps its existing bitmap;
                        // otherwise the icon is redrawn through drawableToBitmap with the cache's
                        // context.
                        if (loadedBitmap != null) {
                            ((AppInfo) this.arg1).iconBitmap = Utilities.drawableToBitmap(new BitmapDrawable(loadedBitmap), ((IconCache) this.arg3).context);
                        }
                    }
                } else if (itemInfo instanceof ShortcutInfo2) {
                    ShortcutInfo2 shortcutInfo = (ShortcutInfo2) itemInfo;
                    IconCache iconCache = (IconCache) this.arg3;
                    Intent intent = shortcutInfo.intent;
                    UserHandleCompat userHandleCompat = shortcutInfo.user;
                    // Locks the cache so this shortcut update does not interleave with other code
                    // synchronized on the same IconCache.
                    synchronized (iconCache) {
                        ComponentName component = intent.getComponent();
                        // An intent with no component has nothing to look up, so the shortcut gets
                        // the user's default icon and an empty title, and is marked loaded with no
                        // update pending.
                        if (component == null) {
                            shortcutInfo.iconBitmap = iconCache.getDefaultIcon(userHandleCompat);
                            shortcutInfo.title = "";
                            shortcutInfo.iconLoaded = true;
                            shortcutInfo.needsIconUpdate = false;
                        } else {
                            iconCache.updateShortcutIcon(shortcutInfo, component, iconCache.launcherApps.resolveActivity(intent, userHandleCompat.handle), userHandleCompat, true);
                        }
                    }
                } else if (itemInfo instanceof ShortcutItemInfo) {
                    ShortcutItemInfo shortcutItemInfo = (ShortcutItemInfo) itemInfo;
                    ((IconCache) this.arg3).updateItemIcon(shortcutItemInfo.uri, shortcutItemInfo.user, shortcutItemInfo);
                }
                ((IconCache) this.arg3).executor.execute(new ActionRunnable(this, 22));
                return;
            case 3:
                // If run() is called on arg2's own thread, arg1 is skipped and arg3 holds the
                // exception instead of it being thrown. On any other thread arg1 runs and arg3 is
                // left as it was.
                Thread currentThread = Thread.currentThread();
                Thread thread = (Thread) this.arg2;
                // running inline on the calling thread is not allowed
                if (currentThread == thread) {
                    this.arg3 = new InlineExecutionProhibitedException();
                    return;
                }
                ((Runnable) this.arg1).run();
                return;
            case 4:
                // arg3 is the Launcher used for resources and the UI thread, arg2 the Launcher
                // used for preferences and the wallpaper palette, and arg1 the label mode: "auto",
                // "white" or anything else.
                Launcher launcher = (Launcher) this.arg3;
                Launcher launcherContext = (Launcher) this.arg2;
                String mode = (String) this.arg1;
                if (!mode.equals("auto")) {
                    // Any mode other than "auto" and "white" turns forced shadows off.
                    if (!TextUtils.equals(mode, "white")) {
                        BubbleTextView.sShadowsForced = false;
                    } else {
                        androidx.palette.graphics.Palette wallpaperPalette = WallpaperHelper.getWallpaperPalette(launcherContext);
                        // In white mode, shadows are forced only over a light wallpaper when the
                        // desktop label color preference is -1, which as an ARGB int is opaque
                        // white. A missing palette turns them off.
                        BubbleTextView.sShadowsForced = wallpaperPalette != null && WallpaperHelper.isLight(wallpaperPalette) && LauncherPrefs.getDesktopIconLabelColor(launcherContext) == -1;
                    }
                } else {
                    androidx.palette.graphics.Palette wallpaperPalette = WallpaperHelper.getWallpaperPalette(launcherContext);
                    if (wallpaperPalette != null) {
                        boolean isLight = WallpaperHelper.isLight(wallpaperPalette);
                        int[] gridSpans = LauncherPrefs.defaultGridSpans;
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcherContext);
                        // Last recorded wallpaper lightness, defaulting to false when absent.
                        boolean wasLight;
                        try {
                            wasLight = defaultSharedPreferences.getBoolean("pref_wallpaper_is_light", false);
                        } catch (Exception e) {
                            // the flag may be stored as a string; convert it to a boolean
                            try {
                                wasLight = TextUtils.equals("true", defaultSharedPreferences.getString("pref_wallpaper_is_light", null));
                                try {
                                    defaultSharedPreferences.edit().remove("pref_wallpaper_is_light").putBoolean("pref_wallpaper_is_light", wasLight).commit();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            } catch (Exception e1) {
                                wasLight = false;
                                e1.printStackTrace();
                            }
                        }
                        // When the stored flag already matches and shadows are not forced,
                        // nothing is written and no UI refresh is posted.
                        if (isLight != wasLight) {
                            // Example: the stored flag is false and the palette is now light. The
                            // flag becomes true, the weather widget and label colors take
                            // wallpaper_change_light, shadows are then cleared, and a refresh is
                            // posted. The dark branch writes the same three colors and sets the
                            // flag last.
                            if (isLight) {
                                LauncherPrefs.setWallpaperIsLight(launcherContext, isLight);
                                LauncherPrefs.setWeatherWidgetColor(launcherContext, launcher.getResources().getColor(R.color.wallpaper_change_light));
                                LauncherPrefs.saveWeatherWidgetColor(launcherContext, launcher.getResources().getColor(R.color.wallpaper_change_light));
                                LauncherPrefs.setDesktopIconLabelColor(launcherContext, launcher.getResources().getColor(R.color.wallpaper_change_light));
                            } else {
                                LauncherPrefs.setWeatherWidgetColor(launcherContext, launcher.getResources().getColor(R.color.wallpaper_change_dark));
                                LauncherPrefs.saveWeatherWidgetColor(launcherContext, launcher.getResources().getColor(R.color.wallpaper_change_dark));
                                LauncherPrefs.setDesktopIconLabelColor(launcherContext, launcher.getResources().getColor(R.color.wallpaper_change_dark));
                                LauncherPrefs.setWallpaperIsLight(launcherContext, isLight);
                            }
                        } else if (!BubbleTextView.sShadowsForced) {
                            return;
                        }
                    }
                    // Reached with no palette, after the flag changed, or while shadows were
                    // still forced; auto mode never forces shadows.
                    BubbleTextView.sShadowsForced = false;
                }
                // The refresh, TaskRunnable3 kind 10 on the UI thread, is skipped only when badge
                // drawing is enabled and the launcher is destroyed. With badge drawing off it is
                // always posted.
                if (!Utilities.enableBadgeDrawing || !launcher.isDestroyed()) {
                    launcher.runOnUiThread(new TaskRunnable3(this, 10));
                    return;
                }
                return;
            case 5:
                // arg1 holds the items to split, arg2 a list passed straight through, and arg3 the
                // LauncherTask4 whose model field holds the callbacks this update targets.
                ArrayList items = (ArrayList) this.arg1;
                LauncherTask4 task = (LauncherTask4) this.arg3;
                ItemClickHandler callbacks = (ItemClickHandler) task.model;
                Reference callbacksRef = ((LauncherModel) task.context).callbacks;
                ItemClickHandler activeCallbacks = callbacksRef != null ? (ItemClickHandler) callbacksRef.get() : null;
                // Delivers only to callbacks that are still what the LauncherModel's reference
                // holds. If they were replaced or the reference was cleared, the update is
                // dropped.
                if (callbacks == activeCallbacks && activeCallbacks != null) {
                    ArrayList otherItems = new ArrayList();
                    ArrayList sameContainerItems = new ArrayList();
                    if (!items.isEmpty()) {
                        // Items are split by the container of the item getFromEnd(1, items)
                        // returns. With containers 5, 7, 5 and that container 5, two items go to
                        // sameContainerItems and one to otherItems.
                        long lastContainer = ((ItemInfo2) ViewUtils.getFromEnd(1, items)).container;
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            ItemInfo2 item = (ItemInfo2) it.next();
                            if (item.container == lastContainer) {
                                sameContainerItems.add(item);
                            } else {
                                otherItems.add(item);
                            }
                        }
                    }
                    // An empty items list skips the split, and onPackagesUpdated still runs with
                    // both split lists empty.
                    ArrayList changedItems = (ArrayList) this.arg2;
                    ArrayList taskValues = (ArrayList) task.values;
                    ((Launcher) callbacks).onPackagesUpdated(changedItems, otherItems, sameContainerItems, taskValues);
                }
                return;
            case 6:
                // Uses the same staleness check as case 5: arg1's callbacks must match those
                // referenced by arg3's owner model before arg2's removed items reach
                // onPackagesRemoved.
                Reference removeTaskRef = ((LauncherModel) ((LauncherTask) this.arg3).owner).callbacks;
                ItemClickHandler currentCallbacks = removeTaskRef != null ? (ItemClickHandler) removeTaskRef.get() : null;
                ItemClickHandler targetCallbacks = (ItemClickHandler) this.arg1;
                if (targetCallbacks == currentCallbacks && currentCallbacks != null) {
                    ArrayList removedItems = (ArrayList) this.arg2;
                    ((Launcher) targetCallbacks).onPackagesRemoved(removedItems);
                    return;
                }
                return;
            case 7:
                // Identity check: this runs only while arg3's secondary field still refers to this
                // exact AnimatorSet, so a superseded set is neither started nor given focus. When
                // arg2 is non-null it takes focus before the start.
                if (((Dispatcher2) this.arg3).secondary == ((AnimatorSet) this.arg1)) {
                    View focusView = (View) this.arg2;
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                    ((AnimatorSet) this.arg1).start();
                    return;
                }
                return;
            case 9:
                // WidgetLoader2 decides from arg1 which callbacks are active. A null result drops
                // the bind; otherwise the AppWidgetItem in arg2 is bound through that Launcher.
                ItemClickHandler appWidgetCallbacks = ((WidgetLoader2) this.arg3).getActiveCallbacks((ItemClickHandler) this.arg1);
                if (appWidgetCallbacks != null) {
                    AppWidgetItem appWidgetItem = (AppWidgetItem) this.arg2;
                    ((Launcher) appWidgetCallbacks).bindAppWidget(appWidgetItem);
                    return;
                }
                return;
            case 11:
                HorizontalScrollView scrollView = (HorizontalScrollView) this.arg1;
                SidebarSwitchHandle sidebarSwitchHandle = (SidebarSwitchHandle) this.arg3;
                // The settings are applied to the service unless the touch position maps to
                // direction 1 while a drag is in progress.
                int direction = SidebarSwitchHandle.mapDirection(sidebarSwitchHandle.touchX);
                SettingsStore settingsStore = sidebarSwitchHandle.config;
                if (direction != 1 || !sidebarSwitchHandle.dragging) {
                    settingsStore.applyTo(sidebarSwitchHandle.service);
                } else {
                    int savedScroll = settingsStore.savedScroll;
                }
                // The incoming scroll view always restarts at x = 0.
                scrollView.scrollTo(0, 0);
                HorizontalScrollView previousScrollView = (HorizontalScrollView) this.arg2;
                // With a previous view, that view shrinks vertically over 100 ms and then runs
                // TaskRunner3 kind 16, while the new view scales to full height over 200 ms.
                // Without one, the new view just fades to full opacity over 200 ms.
                if (previousScrollView != null) {
                    previousScrollView.animate().scaleY(0.0f).setDuration(100).withEndAction(new TaskRunner3(this, 16));
                    scrollView.animate().scaleY(1.0f).setDuration(200);
                    return;
                }
                scrollView.animate().alpha(1.0f).setDuration(200);
                return;
            case 12:
                WallpaperItemBase wallpaperItem = (WallpaperUriItem) this.arg3;
                WallpaperPickerActivity pickerActivity = (WallpaperPickerActivity) this.arg2;
                // arg1 is the load result, arg2 the picker and arg3 the tile's item. Status 2
                // selects the tile and enables the set-wallpaper button.
                int loadStatus = ((LoadResult) this.arg1).status;
                View tileView = wallpaperItem.view;
                if (loadStatus == 2) {
                    pickerActivity.selectTile(tileView);
                    pickerActivity.setWallpaperButtonEnabled(true);
                    return;
                }
                // Any other status removes the tile from its parent and shows the image_load_fail
                // toast. A tile already detached gets neither.
                ViewGroup parent = (ViewGroup) tileView.getParent();
                if (parent != null) {
                    parent.removeView(wallpaperItem.view);
                    Toast.makeText(pickerActivity, R.string.image_load_fail, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}

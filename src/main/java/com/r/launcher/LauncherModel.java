package com.r.launcher;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.LongSparseArray;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.AppInfo;
import unnamed.FavoritesContract;
import unnamed.IconCache;
import unnamed.ItemInfo2;
import unnamed.LauncherAppState;
import unnamed.LongArrayMap;
import unnamed.ShortcutInfo2;
import unnamed.ShortcutInfo3;

/**
 * Loads the installed apps and the stored favorites on the worker thread and binds them to the
 * launcher on the main thread. Changes to items are written to the favorites table on the worker.
 */
public class LauncherModel extends BroadcastReceiver {
    public static final HandlerThread workerThread = new HandlerThread("launcher-loader");
    public static final Handler worker;
    public static final Object sLock = new Object();
    public static final Comparator<AppInfo> INSTALL_TIME_COMPARATOR = (a, b) -> Long.compare(b.installTime, a.installTime);

    static {
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
    }

    /** What the launcher does with the loaded items. */
    public interface Callbacks {
        void bindItems(List<ItemInfo2> workspaceItems, boolean fromDatabase);

        void bindAllApps(List<AppInfo> apps);
    }

    public final LauncherAppState appState;
    public final IconCache iconCache;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WeakReference<Callbacks> callbacks;
    public final ArrayList<AppInfo> apps = new ArrayList<>();
    public final ArrayList<ItemInfo2> workspaceItems = new ArrayList<>();
    public volatile boolean loaded;

    /** The loaded desktop data by kind, as the model's tasks read and change it. */
    public static final class BgDataModel {
        public final LongArrayMap itemsById = new LongArrayMap();
        public final LongSparseArray folders = new unnamed.TrackedLongSparseArray();
        public final ArrayList items;
        public final ArrayList appWidgets = new ArrayList();
        public final ArrayList workspaceScreens = new ArrayList();

        BgDataModel(ArrayList items) {
            this.items = items;
        }
    }

    public final BgDataModel dataModel = new BgDataModel(workspaceItems);

    public LauncherModel(LauncherAppState appState, IconCache iconCache) {
        this.appState = appState;
        this.iconCache = iconCache;
    }

    public void initialize(Callbacks cb) {
        synchronized (sLock) {
            callbacks = new WeakReference<>(cb);
        }
    }

    public static Comparator<AppInfo> getAppNameComparator() {
        final Collator collator = Collator.getInstance();
        return (a, b) -> collator.compare(String.valueOf(a.title), String.valueOf(b.title));
    }

    /** Runs the task on the worker thread: at once when already there, else posted to it. */
    public static void runOnWorkerThread(Runnable r) {
        if (workerThread.getThreadId() == android.os.Process.myTid()) {
            r.run();
        } else {
            worker.post(r);
        }
    }

    public void startLoader() {
        worker.post(this::loadAndBind);
    }

    private void loadAndBind() {
        Context context = appState.context;
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> loadedApps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                loadedApps.add(new AppInfo(pm, info, iconCache));
            }
        }
        loadedApps.sort(getAppNameComparator());
        ArrayList<ItemInfo2> items = loadFavorites(context);
        boolean fromDatabase = !items.isEmpty();
        synchronized (sLock) {
            apps.clear();
            apps.addAll(loadedApps);
            workspaceItems.clear();
            workspaceItems.addAll(items);
            dataModel.itemsById.clear();
            for (ItemInfo2 item : items) {
                dataModel.itemsById.put(item.id, item);
            }
            loaded = true;
        }
        // The app pickers (select.activities.ChoseAppsActivity, the icon studio) list the loaded
        // apps from this shared list; they copy it under its lock.
        synchronized (ShortcutInfo3.sAllShortcuts) {
            ShortcutInfo3.sAllShortcuts.clear();
            for (AppInfo a : loadedApps) {
                ShortcutInfo3.sAllShortcuts.add(new ShortcutInfo3(String.valueOf(a.title), a.iconBitmap,
                        a.componentName.getPackageName(), a.user.handle, a.intent, a.componentName));
            }
        }
        mainHandler.post(() -> {
            Callbacks cb = callbacks == null ? null : callbacks.get();
            if (cb != null) {
                cb.bindAllApps(new ArrayList<>(loadedApps));
                cb.bindItems(new ArrayList<>(items), fromDatabase);
            }
        });
    }

    /** The row's id and where the item stands: its container, screen and cell. */
    private static void readPlace(Cursor c, ItemInfo2 item) {
        item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        item.container = c.getLong(c.getColumnIndexOrThrow("container"));
        item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
        item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
        item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
    }

    /** The shortcuts stored in the favorites table; empty when there is no table to read. */
    private ArrayList<ItemInfo2> loadFavorites(Context context) {
        ArrayList<ItemInfo2> items = new ArrayList<>();
        Cursor c;
        try {
            c = context.getContentResolver().query(FavoritesContract.CONTENT_URI, null, null, null, null);
        } catch (RuntimeException e) {
            return items;
        }
        if (c == null) {
            return items;
        }
        synchronized (sLock) {
            allItems.clear();
        }
        try {
            while (c.moveToNext()) {
                int type = c.getInt(c.getColumnIndexOrThrow("itemType"));
                if (type == 4 || type == 5) {
                    // a system widget: its id and provider; a launcher widget (type 5): its widget id only;
                    // the launcher makes its view when it binds it
                    int widgetId = c.getInt(c.getColumnIndexOrThrow("appWidgetId"));
                    unnamed.AppWidgetItem w = type == 5 ? new unnamed.AppWidgetItem(widgetId, 5) : new unnamed.AppWidgetItem(
                            android.content.ComponentName.unflattenFromString(c.getString(c.getColumnIndexOrThrow("appWidgetProvider"))), widgetId);
                    readPlace(c, w);
                    w.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                    w.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                    items.add(w);
                    continue;
                }
                if (type == 2 || type == -2 || type == -4) {
                    // folders (-2 a super folder, -4 the private one): a folder and its name; its items (container = its id) join it when the launcher binds them
                    unnamed.FolderInfo f = new unnamed.FolderInfo();
                    f.itemType = type;
                    readPlace(c, f);
                    f.title = c.getString(c.getColumnIndexOrThrow("title"));
                    items.add(f);
                    continue;
                }
                if (type != 0 && type != 1) {
                    continue;
                }
                ShortcutInfo2 s = new ShortcutInfo2();
                s.itemType = type;
                readPlace(c, s);
                s.title = c.getString(c.getColumnIndexOrThrow("title"));
                String uri = c.getString(c.getColumnIndexOrThrow("intent"));
                try {
                    s.intent = uri == null ? null : Intent.parseUri(uri, 0);
                } catch (URISyntaxException e) {
                    continue;
                }
                int iconIndex = c.getColumnIndex("icon");
                byte[] icon = iconIndex < 0 ? null : c.getBlob(iconIndex);
                if (icon != null) {
                    allItems.put(s, icon);
                    Bitmap b = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                    s.iconBitmap = b;
                    s.customIcon = b != null;
                }
                s.getIcon(iconCache);
                // an app's shortcut shows the name given to the app, as it shows its changed icon
                String changed = s.customIcon || s.intent == null || s.intent.getComponent() == null ? null
                        : iconCache.getChangedTitle(s.intent.getComponent());
                if (changed != null) {
                    s.title = changed;
                }
                items.add(s);
            }
        } finally {
            c.close();
        }
        return items;
    }

    public static void addItemToDatabase(Context context, ItemInfo2 item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        final ContentValues values = new ContentValues();
        item.fillContentValues(values);
        item.id = ((LauncherProvider) LauncherAppState.provider).dbHelper.generateNewItemId();
        values.put("_id", item.id);
        final ContentResolver cr = context.getContentResolver();
        final LauncherModel model = LauncherAppState.getInstance(context).model;
        postWrite(() -> {
            android.net.Uri uri = cr.insert(FavoritesContract.CONTENT_URI_NO_NOTIFY, values);
            if (uri != null) {
                item.id = Long.parseLong(uri.getLastPathSegment());
            }
            // the model knows the new item, so findSpace leaves its cell to it
            synchronized (sLock) {
                model.dataModel.itemsById.put(item.id, item);
            }
        });
    }

    public static void moveItemInDatabase(Context context, ItemInfo2 item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        updateItemInDatabase(context, item);
    }

    public static void updateItemInDatabase(Context context, ItemInfo2 item) {
        final ContentValues values = new ContentValues();
        item.fillContentValues(values);
        final long id = item.id;
        final ContentResolver cr = context.getContentResolver();
        postWrite(() -> cr.update(FavoritesContract.getContentUri(id), values, null, null));
    }

    /** Deletes the item's row; LauncherTask4's delete (kind 3) also drops it from the model and clears a launcher widget's own settings. */
    public static void deleteItemFromDatabase(Context context, ItemInfo2 item) {
        final ContentResolver cr = context.getContentResolver();
        final LauncherModel model = LauncherAppState.getInstance(context).model;
        postWrite(new unnamed.LauncherTask4(cr, FavoritesContract.getContentUri(item.id), context, item, model, 3));
    }

    /** Removes a folder and every item inside it. */
    public static void deleteFolderContentsFromDatabase(Context context, ItemInfo2 folder) {
        final long id = folder.id;
        final ContentResolver cr = context.getContentResolver();
        postWrite(() -> {
            cr.delete(FavoritesContract.getContentUri(id), null, null);
            cr.delete(FavoritesContract.CONTENT_URI_NO_NOTIFY, "container=?", new String[]{String.valueOf(id)});
        });
    }

    /** Runs a write on the worker; without a favorites provider in the process it is dropped. */
    private static void postWrite(Runnable write) {
        worker.post(() -> {
            try {
                write.run();
            } catch (IllegalArgumentException unknownUri) {
                // no provider for the favorites authority
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() != null && Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            String pkg = intent.getData().getSchemeSpecificPart();
            synchronized (sLock) {
                apps.removeIf(a -> a.componentName.getPackageName().equals(pkg));
            }
            // run here on the main thread, so the rows are deleted before the loader below reads them again
            new unnamed.WorkspaceTaskRunnable(new unnamed.LauncherTask(this, 0), (unnamed.ItemClickHandler) (callbacks == null ? null : callbacks.get()),
                    new ArrayList<>(java.util.Collections.singletonList(pkg)), null, true).run();
        }
        startLoader();
    }

    // ---- Members the hidden-apps screen calls ----

    /** True when the item's app is in the hidden list ("pkg;" or "pkg/cls;" entries). */
    private static boolean isListed(java.util.Set<String> hidden, Intent intent) {
        android.content.ComponentName cn = intent == null ? null : intent.getComponent();
        return cn != null && (hidden.contains(cn.getPackageName()) || hidden.contains(cn.flattenToString()));
    }

    private static java.util.Set<String> splitList(String list) {
        java.util.HashSet<String> set = new java.util.HashSet<>();
        if (list != null) {
            for (String s : list.split(";")) {
                if (!s.isEmpty()) {
                    set.add(s);
                }
            }
        }
        return set;
    }

    /** The hidden list is now hiddenApps: the drawer gets every app again but those. */
    public static void applyHiddenApps(Context context, String hiddenApps) {
        LauncherModel model = LauncherAppState.getInstance(context).model;
        java.util.Set<String> hidden = splitList(hiddenApps);
        model.mainHandler.post(() -> {
            Callbacks cb = model.callbacks == null ? null : model.callbacks.get();
            if (cb == null) {
                return;
            }
            ArrayList<AppInfo> shown = new ArrayList<>();
            synchronized (sLock) {
                for (AppInfo app : model.apps) {
                    if (!isListed(hidden, app.intent)) {
                        shown.add(app);
                    }
                }
            }
            cb.bindAllApps(shown);
        });
    }

    /**
     * The desktop shows the stored items again (read from the favorites table on the worker
     * thread), without the shortcuts of the apps in hiddenApps.
     */
    public static void updateHiddenShortcutsAndWidgets(Context context, String hiddenApps) {
        LauncherModel model = LauncherAppState.getInstance(context).model;
        java.util.Set<String> hidden = splitList(hiddenApps);
        runOnWorkerThread(() -> {
            ArrayList<ItemInfo2> shown = new ArrayList<>();
            ArrayList<ItemInfo2> stored = model.loadFavorites(model.appState.context);
            for (ItemInfo2 item : stored) {
                if (!(item instanceof ShortcutInfo2) || !isListed(hidden, ((ShortcutInfo2) item).intent)) {
                    shown.add(item);
                }
            }
            model.mainHandler.post(() -> {
                Callbacks cb = model.callbacks == null ? null : model.callbacks.get();
                if (cb != null && !stored.isEmpty()) {
                    cb.bindItems(shown, true);
                }
            });
        });
    }

    // ---- Drawer (AppsCustomizePagedView's recent row, EditModePagedView's ready-made folders) ----
    /**
     * Components of recently used apps, newest first; readers hold its lock. Nothing in the
     * sources adds to it yet, so the drawer's recent row falls back to its other sources.
     */
    public static final ArrayList recentComponents = new ArrayList();

    // ---- write given columns of one item (ColorIconEditor resets its icon type) ----

    /** Writes the given column values to the item's row. */
    public static void updateItemInDatabase(Context context, final ContentValues values, ItemInfo2 item) {
        final long id = item.id;
        final ContentResolver cr = context.getContentResolver();
        postWrite(() -> cr.update(FavoritesContract.getContentUri(id), values, null, null));
    }

    // ---- members the model tasks call (LauncherTask4, BatchTask) ----

    /** The icon blob each loaded desktop item had in the favorites table; a deleted item's entry goes. */
    public static final java.util.HashMap<ItemInfo2, byte[]> allItems = new java.util.HashMap<>();

    /**
     * Called under sLock before an item is stored under its id: another object already stored
     * under that id means two objects stand for one row, and that throws (with the caller's stack
     * when given), unless both are shortcuts with the same title, intent and place.
     */
    public static void checkItemInfo(long id, ItemInfo2 item, StackTraceElement[] stackTrace) {
        LauncherAppState app = LauncherAppState.INSTANCE;
        ItemInfo2 modelItem = app == null ? null : (ItemInfo2) app.model.dataModel.itemsById.get(id);
        if (modelItem == null || modelItem == item) {
            return;
        }
        if (modelItem instanceof ShortcutInfo2 && item instanceof ShortcutInfo2
                && String.valueOf(modelItem.title).equals(String.valueOf(item.title))
                && modelItem.getIntent() != null && modelItem.getIntent().filterEquals(item.getIntent())
                && modelItem.container == item.container && modelItem.screenId == item.screenId
                && modelItem.cellX == item.cellX && modelItem.cellY == item.cellY
                && modelItem.spanX == item.spanX && modelItem.spanY == item.spanY) {
            return;
        }
        RuntimeException e = new RuntimeException("item: " + item + " modelItem: " + modelItem
                + " Error: ItemInfo passed to checkItemInfo doesn't match original");
        if (stackTrace != null) {
            e.setStackTrace(stackTrace);
        }
        throw e;
    }

    /** The stored desktop screens: screen id by rank, so iteration gives them in rank order. */
    public static java.util.TreeMap<Integer, Long> getAvailableIds(Context context) {
        java.util.TreeMap<Integer, Long> screens = new java.util.TreeMap<>();
        Cursor c = context.getContentResolver().query(unnamed.WorkspaceScreensContract.WORKSPACE_SCREENS_URI, null, null, null, null);
        if (c == null) {
            return screens;
        }
        try {
            int idIndex = c.getColumnIndexOrThrow("_id");
            int rankIndex = c.getColumnIndexOrThrow("screenRank");
            while (c.moveToNext()) {
                screens.put(c.getInt(rankIndex), c.getLong(idIndex));
            }
        } finally {
            c.close();
        }
        return screens;
    }

    /** True when the favorites table already holds an item with this title and intent. */
    public static boolean isAlreadyAdded(Context context, String title, Intent intent) {
        Cursor c = context.getContentResolver().query(FavoritesContract.CONTENT_URI, new String[]{"title", "intent"},
                "title=? and intent=?", new String[]{title, intent.toUri(0)}, null);
        if (c == null) {
            return false;
        }
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /**
     * A free cell for a 1x1 item on the desktop, on the screen at index startScreen of screenIds
     * first, then on the others from index 1 on. The grid is the user's desktop grid size (else its
     * stored default, else the resource value). Returns the screen id and {cellX, cellY}, or null
     * when every listed screen is full.
     */
    public static android.util.Pair<Long, int[]> findSpace(Context context, int startScreen, ArrayList<Long> screenIds) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        int rows = prefs.getInt("pref_desktop_grid_row_size", prefs.getInt("pref_desktop_grid_row_size_default",
                context.getResources().getInteger(com.r.launcher.cool.R.integer.config_desktop_grid_row)));
        int columns = prefs.getInt("pref_desktop_grid_cloumn_size", prefs.getInt("pref_desktop_grid_cloumn_size_default",
                context.getResources().getInteger(com.r.launcher.cool.R.integer.config_desktop_grid_column)));
        LongSparseArray<ArrayList<ItemInfo2>> screenItems = new LongSparseArray<>();
        LauncherAppState app = LauncherAppState.INSTANCE;
        if (app != null) {
            synchronized (sLock) {
                LongArrayMap itemsById = app.model.dataModel.itemsById;
                for (int i = 0; i < itemsById.size(); i++) {
                    ItemInfo2 info = (ItemInfo2) itemsById.valueAt(i);
                    if (info.container == -100L) {
                        ArrayList<ItemInfo2> onScreen = screenItems.get(info.screenId);
                        if (onScreen == null) {
                            onScreen = new ArrayList<>();
                            screenItems.put(info.screenId, onScreen);
                        }
                        onScreen.add(info);
                    }
                }
            }
        }
        ArrayList<Integer> order = new ArrayList<>();
        if (startScreen < screenIds.size()) {
            order.add(startScreen);
        }
        for (int i = 1; i < screenIds.size(); i++) {
            if (i != startScreen) {
                order.add(i);
            }
        }
        for (int index : order) {
            long screenId = screenIds.get(index);
            boolean[][] occupied = new boolean[columns][rows];
            ArrayList<ItemInfo2> onScreen = screenItems.get(screenId);
            if (onScreen != null) {
                for (ItemInfo2 info : onScreen) {
                    for (int x = Math.max(0, info.cellX); x < Math.min(columns, info.cellX + info.spanX); x++) {
                        for (int y = Math.max(0, info.cellY); y < Math.min(rows, info.cellY + info.spanY); y++) {
                            occupied[x][y] = true;
                        }
                    }
                }
            }
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    if (!occupied[x][y]) {
                        return android.util.Pair.create(screenId, new int[]{x, y});
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replaces the stored screen order with screenIds (rank = list index) on the worker, then the
     * model's screen list under sLock.
     */
    public void updateFavorites(Context context, ArrayList<Long> screenIds) {
        final ArrayList<Long> screens = new ArrayList<>(screenIds);
        final ContentResolver cr = context.getContentResolver();
        postWrite(() -> {
            cr.delete(unnamed.WorkspaceScreensContract.WORKSPACE_SCREENS_URI, null, null);
            ContentValues[] rows = new ContentValues[screens.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = new ContentValues();
                rows[i].put("_id", screens.get(i));
                rows[i].put("screenRank", i);
            }
            cr.bulkInsert(unnamed.WorkspaceScreensContract.WORKSPACE_SCREENS_URI, rows);
            synchronized (sLock) {
                dataModel.workspaceScreens.clear();
                dataModel.workspaceScreens.addAll(screens);
            }
        });
    }

    // --- the widget list (an unnamed.ItemList) FlipWidgetConfigBottomSheet copies; it makes it on first use ---
    public unnamed.ItemList widgetsModel;

    // ---- LauncherGuideActivity's skip button ----

    /** Waits (at most a second) until the writes already queued on the worker thread have run. */
    public void flush() {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        runOnWorkerThread(done::countDown);
        try {
            done.await(1, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- BatchTask and LauncherTask4 after a row is deleted ----

    /** The deleted item's entry leaves allItems. */
    public static void notifyItemRemoved(Context context, long id) {
        synchronized (sLock) {
            allItems.keySet().removeIf(item -> item.id == id);
        }
    }

    /** A deleted folder leaves the list of folders shown with a cover ("pref_folder_make_cover_key"). */
    public static void onFolderDeleted(Context context, ItemInfo2 folder) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String entry = ":" + folder.id + ";";
        String covers = prefs.getString("pref_folder_make_cover_key", "");
        if (covers.contains(entry)) {
            prefs.edit().putString("pref_folder_make_cover_key", covers.replace(entry, "")).apply();
        }
    }
}

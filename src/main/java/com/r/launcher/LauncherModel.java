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

/**
 * Loads the installed apps and the stored favorites on the worker thread and binds them to the
 * launcher on the main thread. Changes to items are written to the favorites table on the worker.
 */
public class LauncherModel extends BroadcastReceiver {
    public static final HandlerThread workerThread = new HandlerThread("launcher-loader");
    public static final Handler worker;
    public static final Object sLock = new Object();
    public static final Comparator<AppInfo> INSTALL_TIME_COMPARATOR = (a, b) -> Long.compare(b.installTime, a.installTime);
    public static final Comparator<AppInfo> UPDATE_TIME_COMPARATOR = (a, b) -> Long.compare(b.lastUpdateTime, a.lastUpdateTime);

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
        public final LongSparseArray folders = new LongArrayMap();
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
        mainHandler.post(() -> {
            Callbacks cb = callbacks == null ? null : callbacks.get();
            if (cb != null) {
                cb.bindAllApps(new ArrayList<>(loadedApps));
                cb.bindItems(new ArrayList<>(items), fromDatabase);
            }
        });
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
        try {
            while (c.moveToNext()) {
                int type = c.getInt(c.getColumnIndexOrThrow("itemType"));
                if (type != 0 && type != 1) {
                    continue;
                }
                ShortcutInfo2 s = new ShortcutInfo2();
                s.itemType = type;
                s.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                s.title = c.getString(c.getColumnIndexOrThrow("title"));
                s.container = c.getLong(c.getColumnIndexOrThrow("container"));
                s.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
                s.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                s.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                String uri = c.getString(c.getColumnIndexOrThrow("intent"));
                try {
                    s.intent = uri == null ? null : Intent.parseUri(uri, 0);
                } catch (URISyntaxException e) {
                    continue;
                }
                int iconIndex = c.getColumnIndex("icon");
                byte[] icon = iconIndex < 0 ? null : c.getBlob(iconIndex);
                if (icon != null) {
                    Bitmap b = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                    s.iconBitmap = b;
                    s.customIcon = b != null;
                }
                s.getIcon(iconCache);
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
        final ContentResolver cr = context.getContentResolver();
        postWrite(() -> {
            android.net.Uri uri = cr.insert(FavoritesContract.CONTENT_URI, values);
            if (uri != null) {
                item.id = Long.parseLong(uri.getLastPathSegment());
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

    public static void deleteItemFromDatabase(Context context, ItemInfo2 item) {
        final long id = item.id;
        final ContentResolver cr = context.getContentResolver();
        postWrite(() -> cr.delete(FavoritesContract.getContentUri(id), null, null));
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
        if (intent.getData() != null && Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            String pkg = intent.getData().getSchemeSpecificPart();
            synchronized (sLock) {
                apps.removeIf(a -> a.componentName.getPackageName().equals(pkg));
            }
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
            for (ItemInfo2 item : model.loadFavorites(model.appState.context)) {
                if (!(item instanceof ShortcutInfo2) || !isListed(hidden, ((ShortcutInfo2) item).intent)) {
                    shown.add(item);
                }
            }
            model.mainHandler.post(() -> {
                Callbacks cb = model.callbacks == null ? null : model.callbacks.get();
                if (cb != null && !shown.isEmpty()) {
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

    // ---- themes: write given columns of one item (ColorIconEditor resets its icon type) ----

    /** Writes the given column values to the item's row. */
    public static void updateItemInDatabase(Context context, final ContentValues values, ItemInfo2 item) {
        final long id = item.id;
        final ContentResolver cr = context.getContentResolver();
        postWrite(() -> cr.update(FavoritesContract.getContentUri(id), values, null, null));
    }
}

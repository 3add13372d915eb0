package unnamed;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.Locale;

/**
 * A handler on a background looper; kind picks what its messages do. Kind 9: the font scan of the
 * theme page (target the ThemeFontLoader, message obj a FontScanRequest) walks the shared storage
 * for .ttf and .otf files and records each new one in the UserFontsTable that FontListPreference
 * lists, under the source "sdcard" that ThemeFontLoader loads from a file. Clearing the loader's
 * active flag stops the walk.
 */
public final class DismissHandler extends Handler {
    public final Object target;
    public final int kind;

    public DismissHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.target = target;
        this.kind = kind;
    }

    /** On the main looper: kind 1 hides a CleanToastView (message 2 plays its hide animation). */
    public DismissHandler(Object target, int kind) {
        this(target, Looper.getMainLooper(), kind);
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 1 && msg.what == 2) {
            ((com.r.notificationtoolbar.CleanToastView) target).hideAnimator.start();
            return;
        }
        if (kind != 9 || !(msg.obj instanceof FontScanRequest)) {
            return;
        }
        ThemeFontLoader loader = (ThemeFontLoader) target;
        FontScanRequest request = (FontScanRequest) msg.obj;
        loader.count = 0;
        WidgetDatabaseHelper helper = new WidgetDatabaseHelper(request.context);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            scan(Environment.getExternalStorageDirectory(), db, loader, request.callback, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
            loader.active = false;
            if (request.callback != null) {
                request.callback.onFinished(loader.count);
            }
        }
    }

    private static void scan(File dir, SQLiteDatabase db, ThemeFontLoader loader, FontScanCallback callback, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || depth > 8) {
            return;
        }
        for (File file : files) {
            if (!loader.active) {
                return;
            }
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) {
                    scan(file, db, loader, callback, depth + 1);
                }
                continue;
            }
            String name = file.getName();
            String lower = name.toLowerCase(Locale.ENGLISH);
            if (!lower.endsWith(".ttf") && !lower.endsWith(".otf")) {
                continue;
            }
            String path = file.getAbsolutePath();
            if (DatabaseUtils.queryNumEntries(db, "UserFontsTable", "path=?", new String[]{path}) == 0) {
                ContentValues values = new ContentValues();
                values.put("pkgName", "sdcard");
                values.put("appName", "sdcard");
                values.put("FontName", name.substring(0, name.length() - 4));
                values.put("path", path);
                db.insert("UserFontsTable", null, values);
            }
            loader.count++;
            if (callback != null) {
                callback.onFontFound(path, loader.count);
            }
        }
    }
}

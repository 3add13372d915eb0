/*
 * Wallpaper setter shared by the whole process. It calls WallpaperManager's clear(int) and its
 * four-argument setStream through reflection. If the method can't be found, can't be accessed, or
 * throws, it falls back to the SchemaHolder versions. target must be a WallpaperManager for the
 * casts to succeed.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 传统壁纸设置器
 */
public final class LegacyWallpaperSetter extends SchemaHolder {

    private static LegacyWallpaperSetter instance;

    public LegacyWallpaperSetter(Context context) {
        super(context);
    }

    /** The one setter of the app, bound to the application context. */
    public static synchronized LegacyWallpaperSetter getInstance(Context context) {
        // Lazy creation inside a synchronized method, so concurrent first calls get one instance.
        // It holds the application context rather than the caller's context, which may be an
        // activity.
        if (instance == null) {
            instance = new LegacyWallpaperSetter(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public final void clearWallpaper(int which) throws IOException {
        try {
            WallpaperManager.class.getMethod("clear", int.class).invoke((WallpaperManager) target, which);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            super.clearWallpaper(which);
        }
    }

    @Override
    public final void setWallpaperStream(InputStream inputStream, int first) {
        try {
            Method setStream = WallpaperManager.class.getMethod("setStream", InputStream.class, Rect.class, boolean.class, int.class);
            // Passes a null crop rect, allows backup, and forwards the which flags.
            setStream.invoke((WallpaperManager) target, inputStream, null, true, first);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            super.setWallpaperStream(inputStream, first);
        }
    }
}

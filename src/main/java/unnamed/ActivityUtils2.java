package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;

import kotlin.coroutines.CoroutineContext;

/**
 * Shared helpers: the app's settings file, drawables, an object pool, the packed sizes of the
 * layout code (width in the high 32 bits, height in the low ones) and the last resort for an
 * exception no coroutine handler took. Subclasses use it as their base.
 */
public class ActivityUtils2 {
    public ActivityUtils2() {
    }

    /** The app's settings (the default shared preferences). */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable getDrawableById(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** A pool of up to size objects; factory makes one when the pool is empty. */
    public static Dispatcher2 createPool(int size, Object factory) {
        return new Dispatcher2(new Pools.SynchronizedPool(size), factory);
    }

    /** Width and height packed into one long. */
    public static long intSizeOf(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    public static long packSize(int width, int height) {
        return intSizeOf(width, height);
    }

    /** A packed int size as a packed float size. */
    public static long toSize(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static long packSize(long intSize) {
        return toSize(intSize);
    }

    /** Hands exception to the current thread's uncaught-exception handler. */
    public static void reportUncaught(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }

    // ---- WallpaperSizes ----

    /** modifier followed by a clip to shape (an OutlineShape, out of the build, hence Object). */
    public static Modifier combine(Modifier modifier, Object shape) {
        return modifier.then(new ShapeClipElement(shape));
    }
}

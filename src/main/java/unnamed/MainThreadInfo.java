/*
 * Holds the main thread's id, read once at class load, and a lazy delegate created from l4.j.
 */
package unnamed;

import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MainThreadInfo {
    public static final Lazy lazyMainThreadHolder$delegate = LazyKt.lazy(l4.j);
    public static final long mainThreadId;

    static {
        // -1 remains when reading the main looper's thread throws.
        long j = -1L;
        try {
            j = Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
            // main looper not available; the id stays -1
        }
        mainThreadId = j;
    }
}

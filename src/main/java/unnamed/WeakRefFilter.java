/*
 * Predicate over weak references to a TimeChangeListener. Mode 0 matches only a reference to the
 * target. Any other mode also matches cleared references.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class WeakRefFilter implements Function1<WeakReference<TimeChangeListener>, Boolean> {

    public final int mode;
    public final TimeChangeListener target;

    public WeakRefFilter(TimeChangeListener timeChangeListener, int i) {
        this.mode = i;
        this.target = timeChangeListener;
    }

    @Override
    public final Boolean invoke(WeakReference<TimeChangeListener> weakReference) {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(weakReference.get() == this.target);
            default:
                TimeChangeListener listener = weakReference.get();
                // A cleared reference returns null here, so a listener that has already been
                // garbage-collected matches too.
                return Boolean.valueOf(listener == null || listener == this.target);
        }
    }
}

package unnamed;

import java.lang.ref.WeakReference;

/**
 * Weak reference that is always constructed with a null referent.
 */
public abstract class WeakRefHolder extends WeakReference {
    protected WeakRefHolder() {
        super(null);
    }
}

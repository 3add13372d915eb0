/*
 * WeakReference subclass that holds its referent without keeping it reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectReference extends WeakReference {
    public WeakObjectReference(Object referent) {
        super(referent);
    }
}

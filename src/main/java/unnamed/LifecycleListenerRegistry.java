/*
 * Relays onStart, onStop and onDestroy to every registered ImageTarget, iterating over what
 * StringTable.snapshot returns rather than over the live set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerRegistry implements Disposable2 {
    /**
     * The set is weakly keyed, so a listener held nowhere else drops out. Entries are cast to
     * ImageTarget on dispatch, so an entry of another type throws ClassCastException.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        Iterator iterator = StringTable.snapshot(listeners).iterator();

        while (iterator.hasNext()) {
            ((ImageTarget) iterator.next()).onDestroy();
        }

    }

    @Override
    public final void onStart() {
        Iterator iterator = StringTable.snapshot(listeners).iterator();

        while (iterator.hasNext()) {
            ((ImageTarget) iterator.next()).onStart();
        }

    }

    @Override
    public final void onStop() {
        Iterator iterator = StringTable.snapshot(listeners).iterator();

        while (iterator.hasNext()) {
            ((ImageTarget) iterator.next()).onStop();
        }

    }
}

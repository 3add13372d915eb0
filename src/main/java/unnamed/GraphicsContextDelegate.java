/*
 * Forwards path holder requests to an optional delegate provider and remembers each holder it
 * hands out in a pending list. releasePending passes every remembered holder back through recordTo
 * and then empties the list so it can be reused. obtainRecorder needs a delegate; recordTo quietly
 * does nothing without one.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class GraphicsContextDelegate implements GraphicsContextProvider {
    public RecorderList pending;
    public GraphicsContextProvider delegate;

    @Override
    public final void recordTo(PathHolder path) {
        GraphicsContextProvider delegate = this.delegate;
        if (delegate != null) {
            delegate.recordTo(path);
        }
    }

    @Override
    public final PathHolder obtainRecorder() {
        GraphicsContextProvider delegate = this.delegate;
        if (delegate == null) {
            // Without a delegate the method never returns a holder.
            LauncherHelper.throwIllegalState("GraphicsContext not provided");
            throw null;
        }
        PathHolder path = delegate.obtainRecorder();
        RecorderList pending = this.pending;
        if (pending == null) {
            // The list is created lazily, with capacity 1, on the first holder obtained.
            RecorderList list = new RecorderList(1);
            list.recordTo(path);
            this.pending = list;
            return path;
        } else {
            pending.recordTo(path);
            return path;
        }
    }

    public final void releasePending() {
        // The pending list is read through its base type to reach elements and size directly.
        ObjectArrayList list = this.pending;
        if (list != null) {
            Object[] elements = list.elements;
            int size = list.size;
            for (int i = 0; i < size; i++) {
                // Each holder goes through this class's recordTo, which does nothing if the
                // delegate has since been cleared.
                this.recordTo((PathHolder) elements[i]);
            }
            // References are nulled before size is reset so the backing array no longer keeps
            // released holders reachable.
            ArraysKt.fill(list.elements, null, 0, list.size);
            list.size = 0;
        }
    }
}

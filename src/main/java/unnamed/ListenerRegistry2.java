/*
 * Pairs a CallbackSink with a listener list that starts empty and is exposed as a public field.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry2 {
    public final CallbackSink sink;
    public final ArrayList listeners;

    public ListenerRegistry2(CallbackSink adapter) {
        this.listeners = new ArrayList();
        this.sink = adapter;
    }
}

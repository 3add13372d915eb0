/*
 * Immutable pairing of a callback function with a ContinuationHolder, both fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackPair {
    public final Function1 callback;
    public final ContinuationHolder dispatcher;

    public CallbackPair(ContinuationHolder dispatcher,Function1  callback) {
        this.callback = callback;
        this.dispatcher = dispatcher;
    }
}

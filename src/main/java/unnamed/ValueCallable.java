/*
 * Callable over an l23 source: kind 0 returns its d() result and any other kind its a() result, on
 * whichever thread invokes call().
 */
package unnamed;

import java.util.concurrent.Callable;

import ads_mobile_sdk.l23;

public final class ValueCallable implements Callable {
    /**
     * Fixed at construction; only 0 is told apart from the rest.
     */
    public final int kind;
    public final l23 source;

    public ValueCallable(l23 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        l23 source = this.source;
        switch (kind) {
            case 0:
                return source.d();
            default:
                return source.a();
        }
    }
}

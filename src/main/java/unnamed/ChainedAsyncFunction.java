/*
 * Adapts one of two delegate objects to Guava's AsyncFunction: apply casts the input and the
 * delegate according to kind and returns the future that the delegate's a method produces.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedAsyncFunction implements AsyncFunction {
    public final int kind;
    public final Object delegate;

    public ChainedAsyncFunction(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        int kind = this.kind;
        Object delegate = this.delegate;
        // Only kind 0 takes the Boolean path; every other kind casts to Integer, and a mismatched
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                return ((ads_mobile_sdk.i03) delegate).a((Boolean) input);
            default:
                return ((ads_mobile_sdk.vh2) delegate).a((Integer) input);
        }
    }
}

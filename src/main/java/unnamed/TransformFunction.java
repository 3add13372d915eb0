/*
 * Groups many one-argument conversions behind Guava's Function interface, so a single class can
 * serve as several different callbacks. The functionId fixed at construction decides which
 * conversion apply runs on its argument, and the choice never changes for that instance.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class TransformFunction implements Function {
    // Selects which transformation apply() performs.
    public final int functionId;

    public TransformFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts obj to the type its branch expects, so an argument of the wrong type
        // throws ClassCastException. Any id outside 0 to 16, including a negative one, falls
        // through to the default branch.
        switch (this.functionId) {
            case 0:
                return ClosingFuture.Combiner.a((ClosingFuture) obj);
            case 1:
                // Returns the argument's own iterator.
                return ((Iterable) obj).iterator();
            case 2:
                return MediaType.a((String) obj);
            case 3:
                // Copies the collection into an ImmutableMultiset that keeps every duplicate
                // element.
                return ImmutableMultiset.copyOf((Collection) obj);
            case 4:
                return TreeBasedTable.a((Map) obj);
            case 5:
                return ads_mobile_sdk.e41.a((List) obj);
            case 6:
                return ads_mobile_sdk.fh2.a((Throwable) obj);
            case 7:
                return ads_mobile_sdk.fh2.b((Throwable) obj);
            case 8:
                return ads_mobile_sdk.fh2.c((Throwable) obj);
            case 9:
                return ads_mobile_sdk.i03.a((Throwable) obj);
            case 10:
                return ads_mobile_sdk.i03.b((Boolean) obj);
            case 11:
                return ads_mobile_sdk.m03.a((Throwable) obj);
            case 12:
                return ads_mobile_sdk.s43.a((Throwable) obj);
            case 13:
                return ads_mobile_sdk.sh3.a((Throwable) obj);
            case 14:
                return ads_mobile_sdk.sh3.a(obj);
            case 15:
                return ads_mobile_sdk.sh3.a((AdsPayload) obj);
            case 16:
                return ads_mobile_sdk.sh3.a((AdsSignal) obj);
            default:
                return ads_mobile_sdk.vh2.a((AdsResponse) obj);
        }
    }
}

/*
 * Holds two default configuration objects, each built once when the class loads. The SegmentGroup
 * gets mostly zero, false and empty values, an empty coroutine scope and vertical orientation; the
 * ek1 is built from two tn3 constants.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class DefaultConfigHolder {
    public static final SegmentGroup DEFAULT_CONFIG = new SegmentGroup(null, 0, false, 0.0f, new SizedMapProvider(1), 0.0f, false, CoroutineScopes.scopeOf(EmptyCoroutineContext.INSTANCE), ComposableLambdaFactory.create(), AnimatedView.pack(0, 0, 15), CollectionsKt.emptyList(), 0, 0, 0, Orientation2.Vertical, 0, 0);

    public static final ads_mobile_sdk.ek1 defaultConfig = new ads_mobile_sdk.ek1(ads_mobile_sdk.tn3.STRING, ads_mobile_sdk.tn3.MESSAGE, ads_mobile_sdk.uq0.p());
}

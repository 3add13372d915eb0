/*
 * Flow collector that starts or stops an effect on each emitted Boolean. True, while scrollState
 * is active, starts the effect with data read fresh from dataSource2. Anything else stops the
 * effect for that scroll state. emit finishes synchronously and returns Unit.INSTANCE, so
 * collection never suspends here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResultCollector implements FlowCollector {
    public final ScrollState scrollState;
    public final TypeCacheHolder typeCacheHolder;
    public final DataSource2 dataSource2;
    public final ActionCallback actionCallback;

    public ResultCollector(final ScrollState scrollState, final TypeCacheHolder typeCacheHolder, final DataSource2 dataSource2, final ActionCallback actionCallback) {
        this.scrollState = scrollState;
        this.typeCacheHolder = typeCacheHolder;
        this.dataSource2 = dataSource2;
        this.actionCallback = actionCallback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Only Boolean values are expected, and a null value would throw on unboxing.
        if (((Boolean) value).booleanValue() && scrollState.isActive()) {
            TypeCacheHolder typeCacheHolder = this.typeCacheHolder;
            ScrollState scrollState = this.scrollState;
            DataResult data = dataSource2.getData();
            ActionCallback actionCallback = this.actionCallback;
            Callbacks callbacks = dataSource2.callbacks;
            LiveEffects.startEffect(typeCacheHolder, scrollState, data, actionCallback, callbacks);
        } else {
            LiveEffects.stopEffect(scrollState);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Delivers metadata changes to callbacks. For each key/value pair in the inherited values map,
 * handle builds an onAdMetadataChanged CallbackEvent carrying that key, the value and the incoming
 * bundle. It launches one task per pair on the forwarder's EventScope and then returns Unit.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MetadataChangeForwarder extends ads_mobile_sdk.MetadataForwarderBase implements BundleHandler {
    public MetadataChangeForwarder(EventScope scope, Map metadata) {
        super(scope, metadata);
    }

    @Override
    public final Object handle(Bundle bundle, Continuation continuation) {
        for (Object item : values.entrySet()) {
            Object key = ((Map.Entry) item).getKey();
            Object value = ((Map.Entry) item).getValue();
            EventScope eventScope = this.scope;
            Bundle current = bundle;
            ads_mobile_sdk.CallbackEvent event = new ads_mobile_sdk.CallbackEvent("onAdMetadataChanged", (String) key, value, null, bundle);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            context.getClass();
            // Each pair gets its own task with an empty coroutine context, so an empty values map
            // launches nothing and handle returns Unit at once.
            BitmapUtils3.launchTask(eventScope, context, null, new ads_mobile_sdk.CallbackEventTask(event, null), 2);
            bundle = current;
        }

        return Unit.INSTANCE;
    }
}

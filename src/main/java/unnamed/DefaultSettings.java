/*
 * Builds one shared Settings constant at class load. It uses null, zero and false for most
 * arguments, an empty list, ActionLambda.ACTION_18 and vertical orientation.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class DefaultSettings {

    public static final Settings DEFAULT;

    static {
        SizedMapProvider provider = new SizedMapProvider(0);
        List list = CollectionsKt.emptyList();
        ScopeFactory.create(EmptyCoroutineContext.INSTANCE);
        DEFAULT = new Settings(null, 0, false, 0.0f, provider, false, ActionLambda.ACTION_18, list, 0, 0, 0, Orientation.Vertical, 0, 0);
    }
}

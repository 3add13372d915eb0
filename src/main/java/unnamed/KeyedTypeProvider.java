package unnamed;

import kotlin.jvm.functions.Function1;

/** One interval of a lazy list's content (TypedKeyHolder; ListRange.source): its key and type functions (a null key: the index is the key). */
public interface KeyedTypeProvider {
    Function1 getKey();

    Function1 getType();
}

/*
 * Exposes one shared empty list, taken from Kotlin's CollectionsKt.emptyList when the class
 * initializes.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EmptyLists {

    /**
     * Shared empty list.
     */
    public static final List<Object> emptyList;

    static {
        emptyList = CollectionsKt.emptyList();
        int unspecified = PackedColor.UnsetIndex;
    }

}

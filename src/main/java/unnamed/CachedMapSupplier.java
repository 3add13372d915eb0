/*
 * Hands a LinkedHashMap to the superclass constructor and, as a ValueProvider4, returns the
 * inherited field a from get.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CachedMapSupplier extends ads_mobile_sdk.e implements ValueProvider4 {
    public CachedMapSupplier(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }

    @Override
    public final Object get() {
        return a;
    }
}

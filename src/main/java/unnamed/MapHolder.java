/*
 * xs0 subclass whose getMap casts the inherited b to g1, passes it to g1.p and returns the result
 * wrapped read-only.
 */
package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

import java.util.Collections;

import java.util.Map;

public final class MapHolder extends xs0 {

    public final Map getMap() {
        return Collections.unmodifiableMap(
                Collections.unmodifiableMap(ads_mobile_sdk.g1.p((ads_mobile_sdk.g1) b)));
    }

    public MapHolder(zs0 config) {
        super(config);
    }
}

/*
 * Passes the given map straight to the vh1 base constructor.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapWrapper extends ads_mobile_sdk.vh1 {
    public ImmutableMapWrapper(Map map) {
        super(map);
    }
}

/*
 * Passes the given map straight to the vh1 base constructor.
 */
package unnamed;

import java.util.Map;

public final class SecondaryMapWrapper extends ads_mobile_sdk.vh1 {
    public SecondaryMapWrapper(Map map) {
        super(map);
    }
}

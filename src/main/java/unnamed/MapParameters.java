/*
 * Subclass of vh1 that adds nothing beyond passing the given map to the superclass constructor.
 */
package unnamed;

import java.util.Map;

public final class MapParameters extends ads_mobile_sdk.vh1 {
    public MapParameters(Map map) {
        super(map);
    }
}

/*
 * Exposes a map; defaultValue wraps DefaultMapHolder.map in a vo2 once, when the interface
 * initializes.
 */
package unnamed;

import java.util.Map;

public interface MapHolder3 {

    /** Wraps the shared default map. */
    static vo2 createDefaultHeaders() {
        Map map = DefaultMapHolder.map;
        return new vo2(map);
    }

	Map getMap();

    vo2 defaultValue = createDefaultHeaders();
}

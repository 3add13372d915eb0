/*
 * Builds a vh1 from a map and adds nothing beyond the parent constructor.
 */
package unnamed;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapWrapper extends vh1 {
   public MapWrapper(Map map) {
      super(map);
   }
}

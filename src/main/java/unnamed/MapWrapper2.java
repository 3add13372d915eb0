/*
 * Concrete subclass of ads_mobile_sdk.vh1 that passes its Map straight to the superclass.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper2 extends ads_mobile_sdk.vh1 {

  public MapWrapper2(Map map) {
    super(map);
  }
}

/*
 * Subclass of xs0 that adds nothing; its constructor passes the zs0 config straight to the
 * superclass.
 */
package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class AdsHolder extends xs0 {

   public AdsHolder(zs0 config) {
      super(config);
   }
}

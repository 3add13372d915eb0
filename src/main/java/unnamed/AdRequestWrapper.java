/*
 * Final subclass of xs0 that hands its zs0 config to super unchanged.
 */
package unnamed;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class AdRequestWrapper extends xs0 {

  public AdRequestWrapper(zs0 config) {
    super(config);
  }
}

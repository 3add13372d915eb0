/*
 * Final subclass of ads_mobile_sdk.xs0 that passes its ads_mobile_sdk.zs0 argument straight to the
 * superclass constructor.
 */
package unnamed;

public final class AdsSdkHandle extends ads_mobile_sdk.xs0 {
   public AdsSdkHandle(ads_mobile_sdk.zs0 adSdkConfig) {
      super(adSdkConfig);
   }
}

/*
 * Second final subclass of ads_mobile_sdk.xs0 that hands its zs0 argument unchanged to the
 * superclass.
 */
package unnamed;

public final class AdsSdkHandleB extends ads_mobile_sdk.xs0 {
   public AdsSdkHandleB(ads_mobile_sdk.zs0 adSdkConfig) {
      super(adSdkConfig);
   }
}

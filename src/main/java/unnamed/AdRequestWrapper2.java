/*
 * Adds nothing to its superclass: the constructor forwards all sixteen arguments, in the same
 * order, to the superclass constructor, so every field, behaviour and rule for these values comes
 * from the superclass.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public final class AdRequestWrapper2 extends ads_mobile_sdk.sm {
   public AdRequestWrapper2(ViewLifecycle lifecycle, ads_mobile_sdk.c70 spec, ads_mobile_sdk.jk3 dispatcher, CoroutineScope scope, ads_mobile_sdk.vy0 delegate, ads_mobile_sdk.oi tracker, ads_mobile_sdk.gd3 signals, BaseRequest request, ads_mobile_sdk.dr2 format, long timestamp, int count, ads_mobile_sdk.a2 layoutConfig, ads_mobile_sdk.gv responseData, ads_mobile_sdk.px2 responseHandler, String name, ads_mobile_sdk.sb2 loadOptions) {
      super(lifecycle, spec, dispatcher, scope, delegate, tracker, signals, request, format, timestamp, count, layoutConfig, responseData, responseHandler, name, loadOptions);
   }
}

/*
 * Turns a Throwable into a fallback result. errorCase picks the numeric code that is passed, with
 * -1, the throwable and null, to source.a's a method; case 0 then returns ci2.q(), and the other
 * cases return an empty byte array.
 */
package unnamed;

import com.google.common.base.Function;

public final class ErrorLogFunction implements Function {
  public final int errorCase;
  public final ads_mobile_sdk.pd3 source;

  public ErrorLogFunction(ads_mobile_sdk.pd3 holder, int i) {
    this.errorCase = i;
    this.source = holder;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.errorCase) {
      case 0: {
        Throwable th = (Throwable) obj;
        ads_mobile_sdk.nk0 eventId = ads_mobile_sdk.nk0.EVENT_ID_UNSPECIFIED;
        ((ads_mobile_sdk.rj1) this.source.a).a(20307, -1L, th, null);
        return ads_mobile_sdk.ci2.q();
      }
      case 1: {
        Throwable th2 = (Throwable) obj;
        ads_mobile_sdk.nk0 eventId = ads_mobile_sdk.nk0.EVENT_ID_UNSPECIFIED;
        ((ads_mobile_sdk.rj1) this.source.a).a(20309, -1L, th2, null);
        // Case 1 and the default differ only in the code they pass.
        return new byte[0];
      }
      default: {
        Throwable th3 = (Throwable) obj;
        ads_mobile_sdk.nk0 eventId = ads_mobile_sdk.nk0.EVENT_ID_UNSPECIFIED;
        ((ads_mobile_sdk.rj1) this.source.a).a(20308, -1L, th3, null);
        return new byte[0];
      }
    }
  }
}

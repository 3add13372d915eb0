/*
 * Setters that store listeners into the wrapped mi1 message, each ORing its own presence bit into
 * the message's flags.
 */
package unnamed;

public final class AdRequestBuilder extends ads_mobile_sdk.xs0 {
  public AdRequestBuilder(ads_mobile_sdk.zs0 config) {
    super(config);
  }

  // Copies the message before writing, marks the field as present and stores the value.
  public final void setCallbackListener(ads_mobile_sdk.oq listener) {
    b();
    ads_mobile_sdk.mi1 message = (ads_mobile_sdk.mi1) this.b;
    // A null listener throws here, before any flag changes.
    listener.getClass();
    ads_mobile_sdk.mi1.p(message, ads_mobile_sdk.mi1.o(message) | 4);
    ads_mobile_sdk.mi1.q(message, listener);
  }

  /**
   * Sets bit 2 where the callback setter sets bit 4, so the two listeners' presence is tracked
   * apart.
   */
  public final void setImpressionListener(ads_mobile_sdk.oq listener) {
    b();
    ads_mobile_sdk.mi1 message = (ads_mobile_sdk.mi1) this.b;
    listener.getClass();
    ads_mobile_sdk.mi1.p(message, ads_mobile_sdk.mi1.o(message) | 2);
    ads_mobile_sdk.mi1.r(message, listener);
  }
}

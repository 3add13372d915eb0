package unnamed;

import org.json.JSONObject;

/**
 * The one-time purchase offer of a product ("oneTimePurchaseOfferDetails" in its details JSON).
 */
public final class OneTimeOffer {
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String offerToken;

    public OneTimeOffer(JSONObject json) {
        this.formattedPrice = json.optString("formattedPrice");
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        this.priceCurrencyCode = json.optString("priceCurrencyCode");
        this.offerToken = json.optString("offerIdToken");
    }
}

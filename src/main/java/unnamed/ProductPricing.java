/*
 * Keeps the billing period and formatted price from a pricing JSON object; with optString, a
 * missing key yields an empty string rather than an exception.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Pricing details read from a JSON object.
 */
public final class ProductPricing {
    public final String billingPeriod;
    public final String formattedPrice;

    public ProductPricing(JSONObject json) {
        this.billingPeriod = json.optString("billingPeriod");
        json.optString("priceCurrencyCode");
        this.formattedPrice = json.optString("formattedPrice");
        json.optLong("priceAmountMicros");
        json.optInt("recurrenceMode");
        json.optInt("billingCycleCount");
    }
}

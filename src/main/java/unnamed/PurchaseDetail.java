package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One subscription offer of a product ("subscriptionOfferDetails"): its token and its pricing
 * phases, in order (a trial phase first, then the paid period).
 */
public final class PurchaseDetail {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public PurchaseDetail(JSONObject json) throws org.json.JSONException {
        this.basePlanId = json.optString("basePlanId");
        String id = json.optString("offerId");
        this.offerId = id.isEmpty() ? null : id;
        this.offerToken = json.getString("offerIdToken");
        this.pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
    }

    /** The pricing phases of an offer. */
    public static final class PricingPhases {
        public final ArrayList<ProductPricing> phaseList = new ArrayList<>();

        public PricingPhases(JSONArray array) {
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject phase = array.optJSONObject(i);
                    if (phase != null) {
                        phaseList.add(new ProductPricing(phase));
                    }
                }
            }
        }
    }
}

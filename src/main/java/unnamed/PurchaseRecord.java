package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of one product as the billing service returns them (a JSON object): its id, its type
 * ("inapp" or "subs"), the one-time offer of an in-app product and the offers of a subscription.
 */
public final class PurchaseRecord {
    public final String json;
    public final String productId;
    public final String productType;
    /** productType, under the name that the purchase flow reads. */
    public final String type;
    public final String title;
    public final String name;
    public final String description;
    /** The subscription offers (PurchaseDetail); null for an in-app product. */
    public final List<PurchaseDetail> offerDetails;
    /** offerDetails, under the name that the purchase flow reads. */
    public final List<PurchaseDetail> offers;
    private final OneTimeOffer oneTimeOffer;

    public PurchaseRecord(String json) throws JSONException {
        this.json = json;
        JSONObject object = new JSONObject(json);
        this.productId = object.optString("productId");
        String t = object.optString("type");
        this.productType = t;
        this.type = t;
        this.title = object.optString("title");
        this.name = object.optString("name");
        this.description = object.optString("description");
        JSONObject oneTime = object.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime == null ? null : new OneTimeOffer(oneTime);
        JSONArray subs = object.optJSONArray("subscriptionOfferDetails");
        List<PurchaseDetail> list = null;
        if (subs != null) {
            list = new ArrayList<>();
            for (int i = 0; i < subs.length(); i++) {
                list.add(new PurchaseDetail(subs.getJSONObject(i)));
            }
        }
        this.offerDetails = list;
        this.offers = list;
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "', productId='" + productId + "', productType='" + productType + "'}";
    }
}

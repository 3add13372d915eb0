/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here: a
 * product that a details query asked for and did not get (a JSON object). */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnfetchedProduct {
    public final String productId;
    public final String productType;
    public final int statusCode;

    public UnfetchedProduct(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.productId = object.getString("productId");
        this.productType = object.optString("type");
        this.statusCode = object.optInt("statusCode", 0);
    }

    @Override
    public String toString() {
        return "UnfetchedProduct{productId='" + productId + "', productType='" + productType + "', statusCode=" + statusCode + "}";
    }
}

/*
 * Wraps a purchase record given as a JSON string plus its signature. The constructor parses the
 * string once and throws JSONException on malformed input. The getters read from that parsed
 * object, while equality compares the raw strings.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzcf;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseInfo {
    public final String originalJson;
    public final JSONObject parsedJson;
    public final String signature;

    public PurchaseInfo(String str, String str2) throws JSONException {
        this.originalJson = str;
        this.signature = str2;
        this.parsedJson = new JSONObject(str);
        zzcf.zzk();
    }

    public final int getPurchaseState() {
        // Maps the stored state to 2 only for the value 4 and to 1 otherwise; a missing key
        // defaults to 1, so it also yields 1.
        return this.parsedJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public final ArrayList getProductIds() {
        ArrayList arrayList = new ArrayList();
        JSONObject jSONObject = this.parsedJson;
        // An array under productIds wins over a single productId; with neither key the list is
        // empty.
        if (jSONObject.has("productIds")) {
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("productIds");
            if (jSONArrayOptJSONArray != null) {
                for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                    arrayList.add(jSONArrayOptJSONArray.optString(i));
                }
            }
        } else if (jSONObject.has("productId")) {
            arrayList.add(jSONObject.optString("productId"));
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PurchaseInfo) {
            PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
            if (TextUtils.equals(this.originalJson, purchaseInfo.originalJson) && TextUtils.equals(this.signature, purchaseInfo.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing only the JSON keeps equal objects, which share that JSON, at equal hashes.
        return this.originalJson.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase. Json: ".concat(String.valueOf(this.originalJson));
    }
}

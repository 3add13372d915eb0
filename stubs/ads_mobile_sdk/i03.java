/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. The ads stand-in never loads an ad,
 * so these answer nothing. */
package ads_mobile_sdk;

import android.content.Context;

/** A job the SDK runs with a context; here it does nothing. */
public class i03 {
    public Object b(Context context) {
        return null;
    }
}

/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.List;

/** The SDK's error record: e() hands back a record whose message list s the caller appends to; nothing reads it here. */
public final class md4 {
    public final List<String> s = new ArrayList<>();

    public static md4 e(Throwable thrown, Throwable cause) {
        return new md4();
    }
}

/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. The ads stand-in never loads an ad,
 * so these answer nothing. */
package ads_mobile_sdk;

/** A job the SDK runs for an ad session; here it does nothing. */
public class s43 {
    public Object b(x7 session) {
        return null;
    }
}

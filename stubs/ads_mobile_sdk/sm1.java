/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. The ads stand-in never loads an ad,
 * so these answer nothing. */
package ads_mobile_sdk;

/** Looks up an entry of the SDK signal table; here it finds nothing. */
public class sm1 {
    public Object a(h23 entry) {
        return null;
    }
}

/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** One entry of the SDK's signal table: two opaque strings and the argument types of the call they name. */
public final class h23 {
    public final String a;
    public final String b;
    public final Class<?>[] c;

    public h23(String a, String b, Class<?>... c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** A request setting: the address and whether caches may answer it. */
public final class c41 {
    public final si6 a;
    public final boolean b;

    public c41(si6 a, boolean b) {
        this.a = a;
        this.b = b;
    }
}

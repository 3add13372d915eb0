/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** The trigger settings read from server JSON: the impression and click prerequisites and the notification-flow flag. */
public final class a12 {
    public final z02 a;
    public final z02 b;
    public final boolean c;

    public a12(z02 a, z02 b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

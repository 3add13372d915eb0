/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Immutable byte string. */
public class no3 {
    public final byte[] a;

    public no3(byte[] a) {
        this.a = a;
    }

    public byte a(int index) {
        return a[index];
    }
}

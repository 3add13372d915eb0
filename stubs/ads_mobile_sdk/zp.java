/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Version message (major, minor, micro) with a presence bit each. */
public class zp extends zs0 {
    public int bits;
    public long major;
    public long minor;
    public long micro;

    public static xs0 o() {
        return new xs0(new zp());
    }

    public static int o(zp m) {
        return m.bits;
    }

    public static void p(zp m, int bits) {
        m.bits = bits;
    }

    public static void q(zp m, long v) {
        m.major = v;
    }

    public static void s(zp m, long v) {
        m.minor = v;
    }

    public static void r(zp m, long v) {
        m.micro = v;
    }
}

/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Ad request message with its impression (bit 2) and callback (bit 4) listeners. */
public class mi1 extends zs0 {
    public int bits;
    public oq callbackListener;
    public oq impressionListener;

    public static int o(mi1 m) {
        return m.bits;
    }

    public static void p(mi1 m, int bits) {
        m.bits = bits;
    }

    public static void q(mi1 m, oq l) {
        m.callbackListener = l;
    }

    public static void r(mi1 m, oq l) {
        m.impressionListener = l;
    }
}

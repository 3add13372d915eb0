/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Message holding one repeated enum field, stored as numbers. */
public class yw extends zs0 {
    public unnamed.IntValueList list = new y81(new int[0], 0);

    public static unnamed.IntValueList o(yw m) {
        return m.list;
    }

    public static void p(yw m, unnamed.IntValueList list) {
        m.list = list;
    }

    /** Turns the stored numbers back into entries. */
    public static java.util.function.IntFunction<Object> O() {
        return ww::a;
    }
}

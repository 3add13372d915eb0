/* Stand-in for the Google Mobile Ads SDK's internal message builder (obfuscated package ads_mobile_sdk),
 * which cannot be had here: a builder over one message, as the app's wrapper classes extend it. */
package ads_mobile_sdk;

public class xs0 {
    public final zs0 a;
    public zs0 b;

    public xs0(zs0 defaultInstance) {
        this.a = defaultInstance;
        this.b = defaultInstance;
    }

    /** Makes the message writable before a setter changes it; the stand-in's messages are never shared. */
    public final void b() {
    }

    /** The message built so far. */
    public zs0 a() {
        return b;
    }
}

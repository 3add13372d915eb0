/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here: mr is
 * the builder of a result (bt) under the short name the app was built with. */
package unnamed;

public final class mr {
    /** The response code. */
    public int a;
    /** The debug message. */
    public String c = "";

    public bt a() {
        return new bt(a, c);
    }
}

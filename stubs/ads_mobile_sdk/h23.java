/* Stand-in for one of the Google Mobile Ads SDK's internal records (obfuscated package ads_mobile_sdk),
 * which cannot be had here: two opaque strings and the argument types that go with them, as
 * SwitchingSupplier builds its set of them. */
package ads_mobile_sdk;

public final class h23 {
    public final String first;
    public final String second;
    public final Class<?>[] argumentTypes;

    public h23(String first, String second, Class<?>... argumentTypes) {
        this.first = first;
        this.second = second;
        this.argumentTypes = argumentTypes;
    }
}

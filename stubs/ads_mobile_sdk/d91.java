/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Read-only view of a number list through a converter. */
public final class d91 extends java.util.AbstractList<Object> {
    public final unnamed.IntValueList list;
    public final java.util.function.IntFunction<Object> converter;

    public d91(unnamed.IntValueList list, java.util.function.IntFunction<Object> converter) {
        this.list = list;
        this.converter = converter;
    }

    @Override
    public Object get(int index) {
        return converter.apply((Integer) ((java.util.List<?>) list).get(index));
    }

    @Override
    public int size() {
        return ((java.util.List<?>) list).size();
    }
}

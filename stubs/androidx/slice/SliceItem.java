/* Stand-in for androidx.slice (slice-core, not served): one item of a slice, under the short field
 * names the app was built with (a hints, b format, c subtype, d the held object). */
package androidx.slice;

public class SliceItem {
    public String[] a;
    public String b;
    public String c;
    public Object d;
}

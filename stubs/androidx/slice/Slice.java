/* Stand-in for androidx.slice (slice-core, not served): a slice, under the short field name the app
 * was built with (b its items). */
package androidx.slice;

public class Slice {
    public SliceItem[] b = new SliceItem[0];
}

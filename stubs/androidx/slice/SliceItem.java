/* Stand-in for androidx.slice (slice-core, not served): one item of a slice, under the short field
 * names the app was built with (a hints, b format, c subtype, d the held object). */
package androidx.slice;

public class SliceItem {
    public String[] a;
    public String b;
    public String c;
    public Object d;

    /** The sub-slice this item holds: d itself for a "slice" item, the second of its pair for an "action". */
    public Slice g() {
        if ("action".equals(b)) {
            return (Slice) ((androidx.core.util.Pair) d).second;
        }
        return (Slice) d;
    }

    /** Sends the PendingIntent of an "action" item (the first of its pair), with the extras of i filled in. */
    public void fireAction(android.content.Context context, android.content.Intent i) throws android.app.PendingIntent.CanceledException {
        Object action = "action".equals(b) ? ((androidx.core.util.Pair) d).first : d;
        if (action instanceof android.app.PendingIntent) {
            ((android.app.PendingIntent) action).send(context, 0, i, null, null);
        }
    }
}

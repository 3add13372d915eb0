/*
 * Builds a structural key for a slice or slice item by walking it recursively. Each text item adds
 * 't', each image 'i', each action 'a' (plus 'r' for a range subtype), and each nested slice adds
 * s{...}, while ints, longs, bundles, inputs and unknown formats add nothing. equals and hashCode
 * compare only the key, so slices with the same shape but different content or uri are equal. The
 * uri comes from the slice, or from the nested slice of an action or slice item, and is null
 * otherwise.
 */
package unnamed;

import android.net.Uri;

import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.Arrays;
import java.util.Iterator;

public final class SliceKey {
    public final Uri uri;
    public final String key;
    public SliceKey(SliceItem item) {
        StringBuilder sb = new StringBuilder();
        appendItemKey(item, sb);
        key = sb.toString();
        // Only action and slice items carry a nested slice, so only they get a uri.
        if (!"action".equals(item.b) && !"slice".equals(item.b)) {
            uri = null;
        } else {
            uri = Uri.parse(item.g().d);
        }
    }

    public SliceKey(Slice slice) {
        StringBuilder sb = new StringBuilder();
        appendSliceKey(slice, sb);
        key = sb.toString();
        uri = Uri.parse(slice.d);
    }
    public static void appendItemKey(SliceItem item, StringBuilder sb) {
        String format = item.b;
        // The hash chooses a case and equals confirms it, so any other string with a matching hash
        // falls through and appends nothing.
        switch (format.hashCode()) {
            case -1422950858:
                if (format.equals("action")) {
                    sb.append('a');
                    // Example: a range action wrapping a slice with one text item appends
                    // "ars{t}".
                    if ("range".equals(item.c)) {
                        sb.append('r');
                    }
                    appendSliceKey(item.g(), sb);
                    return;
                }
                break;
            case -1377881982:
                if (format.equals("bundle")) {
                    return;
                }
                break;
            case 104431:
                if (format.equals("int")) {
                    return;
                }
                break;
            case 3327612:
                if (format.equals("long")) {
                    return;
                }
                break;
            case 3556653:
                if (format.equals("text")) {
                    sb.append('t');
                    return;
                }
                break;
            case 100313435:
                if (format.equals("image")) {
                    sb.append('i');
                    return;
                }
                break;
            case 100358090:
                if (format.equals("input")) {
                    return;
                }
                break;
            case 109526418:
                if (format.equals("slice")) {
                    appendSliceKey(item.g(), sb);
                    return;
                }
                break;
        }
    }

    public static void appendSliceKey(Slice slice, StringBuilder sb) {
        sb.append("s{");
        // Items are visited in array order, so their order is part of the key.
        Iterator it = Arrays.asList(slice.b).iterator();
        while (it.hasNext()) {
            appendItemKey((SliceItem) it.next(), sb);
        }
        sb.append("}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SliceKey)) {
            return false;
        }
        // The uri plays no part in equality.
        return key.equals(((SliceKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}

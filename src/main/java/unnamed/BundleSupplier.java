/*
 * Turns one source object into a Bundle, with the conversion picked by the integer kind given at
 * construction. Kinds 0 and 2 delegate to ComponentActivity.p and to the source's own a0, kind 1
 * copies a ValueRegistry's collected lists into a new Bundle, and any other kind goes to mc4.a.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleSupplier implements BundleProvider {

    public final int kind;
    public final Object source;

    public BundleSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle createBundle() {
        int kind = this.kind;
        Object source = this.source;
        // The source is cast to the type each kind expects, so a source that does not match its
        // kind fails with ClassCastException here.
        switch (kind) {
            case 0:
                return ComponentActivity.p((ComponentActivity)source);
            case 1:
                // Each value is put as a parcelable list under its string key. A value that is
                // already an ArrayList is passed as is; any other List is first copied into a new
                // ArrayList, because putParcelableArrayList only takes ArrayList.
                Map values = ((ValueRegistry)source).collect();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    bundle.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>((Collection) list));
                }
                return bundle;
            case 2:
                return ((androidx.fragment.app.x)source).a0();
            default:
                return mc4.a((mc4)source);
        }
    }
}

/* Stand-in for the Play Billing client's internal immutable list (com.google.android.gms.internal.play_billing),
 * which cannot be had here: only the members the app calls. */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/** An immutable list. */
public final class zzca extends AbstractList<Object> implements RandomAccess {
    private static final zzca EMPTY = new zzca(new Object[0]);

    private final Object[] items;

    private zzca(Object[] items) {
        this.items = items;
    }

    /** The empty list. */
    public static zzca zzk() {
        return EMPTY;
    }

    /** An immutable copy of the given elements. */
    public static zzca zzj(Collection<?> elements) {
        return new zzca(elements.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}

/* Stand-in for the Play Billing client's internal immutable list (com.google.android.gms.internal.play_billing),
 * which cannot be had here: only the members the app calls. */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/** An immutable list. */
public final class zzca<E> extends AbstractList<E> implements RandomAccess {
    private static final zzca<Object> EMPTY = new zzca<>(new Object[0]);

    private final Object[] items;

    private zzca(Object[] items) {
        this.items = items;
    }

    /** The empty list. */
    @SuppressWarnings("unchecked")
    public static <E> zzca<E> zzk() {
        return (zzca<E>) EMPTY;
    }

    /** An immutable copy of the given elements. */
    public static <E> zzca<E> zzj(Collection<? extends E> elements) {
        return new zzca<>(elements.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}

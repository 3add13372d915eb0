/*
 * Immutable list held in a single array, which its own operations keep at 32 elements or fewer.
 * Each change returns a new instance and leaves this one untouched. Inserts and appends that would
 * go past 32 elements pass the array to wm3 along with a fresh 32-slot tail. Large addAll calls go
 * through the xm3 builder from e. Removal, filtering and set stay in this class.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;

import kotlin.collections.ArraysKt;

public final class SmallImmutableVector extends e0 {
    /**
     * Shared empty instance; f and g return it rather than building a zero-length vector.
     */
    public static final SmallImmutableVector EMPTY = new SmallImmutableVector(new Object[0]);
    public final Object[] elements;

    public SmallImmutableVector(Object[] elements) {
        this.elements = elements;
        int length = elements.length;
    }

    @Override
    public final e0 b(int i, Object obj) {
        vt0.i(i, size());
        // Inserting at the end is an append, so c handles it, including the full-array case.
        if (i == size()) {
            return c(obj);
        }
        // With room left, [0,i) is copied and [i,size) is shifted one right, e.g. inserting X at 1
        // into [A,B,C] gives [A,X,B,C].
        if (size() < 32) {
            Object[] source = this.elements;
            Object[] result = new Object[size() + 1];
            ArraysKt.copyInto(source, result, 0, 0, i);
            ArraysKt.copyInto(source, result, i + 1, i, size());
            result[i] = obj;
            return new SmallImmutableVector(result);
        }
        Object[] source = this.elements;
        // The array holds 32 here and the copy keeps that length, so shifting [i,31) right by one
        // pushes the old last element out.
        Object[] copyOf = Arrays.copyOf(source, source.length);
        ArraysKt.copyInto(source, copyOf, i + 1, i, size() - 1);
        copyOf[i] = obj;
        // The element pushed out of the full buffer starts the new tail
        Object[] tail = new Object[32];
        tail[0] = source[31];
        return new wm3(copyOf, size() + 1, 0, tail);
    }

    @Override
    public final e0 c(Object obj) {
        int size = size();
        Object[] source = this.elements;
        // Below 32 the element goes into a copy one slot longer; at 32 the array is passed on as
        // is, with a new tail holding only obj.
        if (size < 32) {
            Object[] copyOf = Arrays.copyOf(source, size() + 1);
            copyOf[size()] = obj;
            return new SmallImmutableVector(copyOf);
        }
        Object[] tail = new Object[32];
        tail[0] = obj;
        return new wm3(source, size() + 1, 0, tail);
    }

    @Override
    public final e0 d(Collection collection) {
        // If the combined size fits in 32, the elements are copied straight in, in the
        // collection's iteration order; otherwise a builder started from this vector takes them.
        if (collection.size() + size() <= 32) {
            int size = size() + collection.size();
            Object[] copyOf = Arrays.copyOf(this.elements, size);
            int index = size();
            for (Object obj : collection) {
                copyOf[index] = obj;
                index++;
            }
            return new SmallImmutableVector(copyOf);
        }
        xm3 builder = e();
        builder.addAll(collection);
        return builder.a();
    }

    @Override
    public final xm3 e() {
        return new xm3(this, null, this.elements, 0);
    }

    @Override
    public final e0 f(CollectionPredicate collectionPredicate) {
        int size = size();
        Object[] source = this.elements;
        Object[] result = source;
        boolean copied = false;
        // The array is cloned only at the first match, where size becomes the write position; e.g.
        // for [A,B,C,D] with only B matching, C and D move to 1 and 2, giving 3.
        for (int i = 0; i < size; i++) {
            Object obj = source[i];
            if (((Boolean) collectionPredicate.invoke(obj)).booleanValue()) {
                if (!copied) {
                    result = Arrays.copyOf(source, source.length);
                    copied = true;
                    size = i;
                }
            } else if (copied) {
                result[size] = obj;
                size++;
            }
        }
        // No match leaves size unchanged, so this instance is returned; if every element matches,
        // EMPTY is returned.
        if (size == size()) {
            return this;
        }
        if (size == 0) {
            return EMPTY;
        }
        return new SmallImmutableVector(ArraysKt.copyOfRange(result, 0, size));
    }

    @Override
    public final e0 g(int i) {
        vt0.h(i, size());
        // Removing the only element yields EMPTY.
        if (size() == 1) {
            return EMPTY;
        }
        int size = size() - 1;
        Object[] source = this.elements;
        Object[] copyOf = Arrays.copyOf(source, size);
        // Shifts [i+1,size) left into the shorter copy, e.g. removing index 1 of [A,B,C] gives
        // [A,C].
        ArraysKt.copyInto(source, copyOf, i, i + 1, size());
        return new SmallImmutableVector(copyOf);
    }

    @Override
    public final Object get(int i) {
        vt0.h(i, size());
        return this.elements[i];
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final e0 h(int i, Object obj) {
        vt0.h(i, size());
        Object[] source = this.elements;
        // A same-length copy with one slot replaced.
        Object[] copyOf = Arrays.copyOf(source, source.length);
        copyOf[i] = obj;
        return new SmallImmutableVector(copyOf);
    }

    @Override
    public final int indexOf(Object obj) {
        return ArraysKt.indexOf(this.elements, obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return ArraysKt.lastIndexOf(this.elements, obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        vt0.i(i, size());
        return new dx(this.elements, i, size());
    }
}

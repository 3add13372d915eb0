/*
 * Immutable list kept as a 32-way trie of leaf arrays plus a tail of 1 to 32 elements, split at
 * tailOffset; e.g. size 40 keeps 32 elements in the trie and 8 in the tail. Each update copies
 * only the nodes on one path into a new TrieVector and shares the rest with the old one. Inserts
 * and removals inside the trie shift elements across leaves, passing one element through a
 * ValueHolder and trading one with the tail.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

/**
 * Persistent list of more than 32 elements: a trie of 32-slot nodes holds the leading
 * elements and a tail buffer holds the last ones.
 */
public final class TrieVector extends PersistentListBase {
    public final Object[] root;
    public final Object[] tail;
    public final int size;
    public final int shift;

    public TrieVector(Object[] root, int size, int shift, Object[] tail) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        // Fewer than 33 elements are refused; if throwWithMessage returns, throw null still aborts
        // construction.
        if (this.size() <= 32) {
            ComposableLambdaFactory.throwWithMessage("Trie-based persistent vector should have at least 33 elements, got " + size());
            throw null;
        }
        this.size();
        this.size();
        RangesKt.coerceAtMost(tail.length, 32);
    }

    /**
     * Inserts element at key in a subtree and moves every later element of that subtree one slot
     * right; the element pushed out of its last slot comes back in replacedElement.
     */
    public static Object[] insertPath(Object[] array, int shift, int key, Object element, ValueHolder replacedElement) {
        int shiftedKey = AppUtils.extractBits(key, shift);
        int startIndex = shiftedKey + 1;
        if (shift == 0) {
            Object[] newArray;
            if (shiftedKey == 0) {
                newArray = new Object[32];
            } else {
                newArray = Arrays.copyOf(array, 32);
            }
            // Slots key..30 move to key+1..31; e.g. key 5 moves 5..30 up by one, and the old slot
            // 31 becomes the carry.
            ArraysKt.copyInto(array, newArray, startIndex, shiftedKey, 31);
            replacedElement.value = array[31];
            newArray[shiftedKey] = element;
            return newArray;
        }
        Object[] newArray = Arrays.copyOf(array, 32);
        int nextShift = shift - 5;
        int offset = shiftedKey;
        Object child = array[offset];
        child.getClass();
        newArray[offset] = insertPath((Object[]) child, nextShift, key, element, replacedElement);
        offset++;
        // Each later non-null child takes the carry at its front (key 0) and hands on its own last
        // element, so the shift runs through every following leaf.
        while (offset < 32 && newArray[offset] != null) {
            Object child2 = array[offset];
            child2.getClass();
            newArray[offset] = insertPath((Object[]) child2, nextShift, 0, replacedElement.value, replacedElement);
            offset++;
        }
        return newArray;
    }

    /**
     * Detaches the leaf that holds key, the trie's last index, into key2; a node left without
     * children comes back as null, so its parent clears that slot too.
     */
    public static Object[] removeLastPath(Object[] array, int shift, int key, ValueHolder key2) {
        Object[] obj;
        int shiftedKey = AppUtils.extractBits(key, shift);
        if (shift == 5) {
            key2.value = array[shiftedKey];
            obj = null;
        } else {
            Object child = array[shiftedKey];
            child.getClass();
            obj = removeLastPath((Object[]) child, shift - 5, key, key2);
        }
        if (obj == null && shiftedKey == 0) {
            return null;
        }
        Object[] newArray = Arrays.copyOf(array, 32);
        newArray[shiftedKey] = obj;
        return newArray;
    }

    /**
     * Copies each node on the path to position and writes value into the leaf; sibling nodes stay
     * shared.
     */
    public static Object[] setPath(Object[] array, Object value, int shift, int position) {
        int numSlots = AppUtils.extractBits(position, shift);
        Object[] newArray = Arrays.copyOf(array, 32);
        if (shift == 0) {
            newArray[numSlots] = value;
            return newArray;
        }
        Object node = newArray[numSlots];
        node.getClass();
        newArray[numSlots] = setPath((Object[]) node, value, shift - 5, position);
        return newArray;
    }

    @Override
    public final PersistentListBase addAll(CollectionPredicate predicate) {
        Object[] tail = this.tail;
        int shift = this.shift;
        Object[] root = this.root;
        PersistentVectorBuilder persistentVectorBuilder = new PersistentVectorBuilder(this, root, tail, shift);
        persistentVectorBuilder.removeAllWithPredicate(predicate);
        return persistentVectorBuilder.build();
    }

    @Override
    public final PersistentListBase append(Object o) {
        Object[] tail = this.tail;
        // Tail element count, 1 to 32; e.g. size 40 gives 8, so o lands in tail slot 8.
        int size = this.size() - tailOffset();

        if (size < 32) {
            Object[] copyOf = Arrays.copyOf(tail, 32);
            copyOf[size] = o;
            return new TrieVector(root, this.size() + 1, shift, copyOf);
        }
        Object[] newArray = new Object[32];
        newArray[0] = o;
        return rebalance(root, tail, newArray);
    }

    public final TrieVector appendTail(Object element, Object[] root, int index) {
        int tailSize = this.size() - tailOffset();
        Object[] tail = this.tail;
        Object[] copyOf = Arrays.copyOf(tail, 32);
        if (tailSize < 32) {
            ArraysKt.copyInto(tail, copyOf, index + 1, index, tailSize);
            copyOf[index] = element;
            return new TrieVector(root, this.size() + 1, shift, copyOf);
        }

        // The tail is full: its last element starts a new tail.
        Object[] children = new Object[32];
        children[0] = tail[32 - 1];
        int size = tailSize - 1;
        ArraysKt.copyInto(tail, copyOf, index + 1, index, size);
        copyOf[index] = element;
        return rebalance(root, copyOf, children);
    }

    @Override
    public final PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, this.root, this.tail, this.shift);
    }

    @Override
    public final PersistentListBase insertAt(int index, Object element) {
        BitmapUtils3.checkPositionIndex(index, this.size());
        if (index == this.size()) {
            return append(element);
        }
        // An index in the trie is inserted there, and the trie's last element is carried to tail
        // slot 0; e.g. inserting at 5 into 40 elements moves old element 31 into the tail.
        int tailOffset = tailOffset();
        Object[] root = this.root;
        if (index >= tailOffset) {
            return appendTail(element, root, index - tailOffset);
        }
        ValueHolder holder = new ValueHolder(null);
        Object[] newRoot = insertPath(root, shift, index, element, holder);
        return appendTail(holder.value, newRoot, 0);
    }

    @Override
    public final Object get(int i) {
        BitmapUtils3.checkElementIndex(i, this.size());
        // Indexes from tailOffset on sit in the tail at i & 31; e.g. i 37 reads tail slot 5.
        if (this.tailOffset() <= i) {
            return this.tail[i & 31];
        }
        Object[] objArr = this.root;
        // Descends shift / 5 levels, choosing each child with extractBits, then reads the leaf at
        // the low 5 bits.
        for (int i2 = this.shift; i2 > 0; i2 -= 5) {
            Object child = objArr[AppUtils.extractBits(i, i2)];
            child.getClass();
            objArr = (Object[]) child;
        }
        return objArr[i & 31];
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final ListIterator listIterator(int i) {
        BitmapUtils3.checkPositionIndex(i, this.size());
        return new PersistentVectorIterator(this.root, this.tail, i, this.size(), (this.shift / 5) + 1);
    }

    @Override
    public final PersistentListBase removeAt(int i) {
        BitmapUtils3.checkElementIndex(i, this.size());
        int shift = this.shift;
        Object[] root = this.root;

        int tailOffset = tailOffset();
        if (i >= tailOffset) {
            return removeTail(root, tailOffset, shift, i - tailOffset);
        }
        // Removing from the trie shifts it left, seeding the carry with tail[0] for the trie's
        // last slot, and then drops that first tail slot.
        return removeTail(removeRootPath(root, shift, i, new ValueHolder(this.tail[0])), tailOffset, shift, 0);
    }

    @Override
    public final PersistentListBase setAt(int i, Object obj) {
        BitmapUtils3.checkElementIndex(i, this.size());
        int tailOffset = this.tailOffset();
        Object[] root = this.root;
        Object[] tail = this.tail;
        int shift = this.shift;
        if (tailOffset <= i) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[i & 31] = obj;
            return new TrieVector(root, this.size(), shift, newTail);
        }
        Object[] newRoot = setPath(root, obj, shift, i);
        return new TrieVector(newRoot, this.size(), shift, tail);
    }

    public final TrieVector rebalance(Object[] root, Object[] leaf, Object[] newTail) {
        int i = size() >> 5;
        int shift = this.shift;
        // The trie is full at this height: grow it by one level.
        if (i > (1 << shift)) {
            Object[] children = new Object[32];
            children[0] = root;
            shift += 5;
            Object[] newRoot = buildNodes(children, leaf, shift);
            return new TrieVector(newRoot, size() + 1, shift, newTail);
        }
        Object[] children = buildNodes(root, leaf, shift);
        return new TrieVector(children, size() + 1, shift, newTail);
    }

    /**
     * Copies the path toward index size() - 1, the last element of the leaf being added, creates
     * nodes where the path is still null, and stores leaf at the shift-5 level.
     */
    public final Object[] buildNodes(Object[] array, Object[] leaf, int i) {
        int shiftedKey = AppUtils.extractBits(size() - 1, i);
        Object[] newArray = array != null ? Arrays.copyOf(array, 32) : new Object[32];
        if (i == 5) {
            newArray[shiftedKey] = leaf;
            return newArray;
        }
        newArray[shiftedKey] = buildNodes((Object[]) newArray[shiftedKey], leaf, i - 5);
        return newArray;
    }

    /**
     * Removes key from a subtree by moving later elements left; value brings in the element for
     * the subtree's last slot and, on return, holds the element taken out of the leaf reached.
     */
    public final Object[] removeRootPath(Object[] array, int shift, int key, ValueHolder value) {
        int shiftedKey = AppUtils.extractBits(key, shift);
        if (shift == 0) {
            Object[] newArray;
            if (shiftedKey == 0) {
                newArray = new Object[32];
            } else {
                newArray = Arrays.copyOf(array, 32);
            }
            ArraysKt.copyInto(array, newArray, shiftedKey, shiftedKey + 1, 32);
            newArray[31] = value.value;
            value.value = array[shiftedKey];
            return newArray;
        }
        // The last used child is slot 31 when it is filled; otherwise it is the slot on the path
        // to the trie's last index, tailOffset() - 1.
        int startIndex = array[32 - 1] == null
                ? AppUtils.extractBits(tailOffset() - 1, shift)
                : 32 - 1;
        Object[] newArray = Arrays.copyOf(array, 32);
        int nextShift = shift - 5;
        int lastIndex = startIndex;
        int firstIndex = shiftedKey + 1;
        // Later children go from last to first so the carry travels leftward: each gives its first
        // element to the child before it, and the key's own child comes last.
        if (firstIndex <= startIndex) {
            while (true) {
                Object child = newArray[lastIndex];
                child.getClass();
                newArray[lastIndex] = removeRootPath((Object[]) child, nextShift, 0, value);
                if (lastIndex == firstIndex) {
                    break;
                }
                lastIndex--;
            }
        }
        Object child = newArray[shiftedKey];
        child.getClass();
        newArray[shiftedKey] = removeRootPath((Object[]) child, nextShift, key, value);
        return newArray;
    }

    public final PersistentListBase removeTail(Object[] root, int tailOffset, int shift, int index) {
        int size = size() - tailOffset;
        // Removing the only tail element turns the trie's last leaf into the new tail, so the
        // result has tailOffset elements.
        if (size == 1) {
            if (shift == 0) {
                return new SmallPersistentVector(root.length == 33 ? Arrays.copyOf(root, 32) : root);
            }
            ValueHolder removed = new ValueHolder(null);
            Object[] newRoot = removeLastPath(root, shift, tailOffset - 1, removed);
            newRoot.getClass();
            Object result = removed.value;
            result.getClass();
            Object[] newTail = (Object[]) result;
            // If the root keeps only its first child, the trie loses a level: that child becomes
            // the root at shift - 5.
            if (newRoot[1] == null) {
                Object child = newRoot[0];
                child.getClass();
                return new TrieVector((Object[]) child, tailOffset, shift - 5, newTail);
            }
            return new TrieVector(newRoot, tailOffset, shift, newTail);
        }
        Object[] tail = this.tail;
        Object[] copyOf = Arrays.copyOf(tail, 32);
        int lastIndex = size - 1;
        // E.g. with 8 tail elements and index 3, slots 4..7 move to 3..6, slot 7 is cleared and
        // the size becomes tailOffset + 7.
        if (index < lastIndex) {
            ArraysKt.copyInto(tail, copyOf, index, index + 1, size);
        }
        copyOf[lastIndex] = null;
        return new TrieVector(root, tailOffset + lastIndex, shift, copyOf);
    }

    public final int tailOffset() {
        // Binds as (size() - 1) & ~31, the start of the last 32-block: size 33 or 64 gives 32, and
        // size 65 gives 64.
        return size() - 1 & ~31;
    }
}

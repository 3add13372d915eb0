/*
 * Keeps a set of ints as a sorted, duplicate-free array inside an IntList, starting at capacity
 * 10. add finds the slot by binary search and shifts the tail right to insert, so iteration and
 * toString both give ascending order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class IntSet implements Iterable<java.lang.Integer> {
  public final IntList bits;

  public IntSet() {
    IntList list = new IntList();
    list.data = new int[10];
    list.size = 0;
    this.bits = list;
  }

  /** Returns a copy of the set as an IntSet. */
  public static IntSet fromSet(Set<java.lang.Integer> set) {
    final IntSet copy = new IntSet();
    // Iterable.forEach exists only from Android 7 (API 24), so older releases use an enhanced for
    // loop.
    if (Utilities.isAndroid7OrLater) {
      set.forEach(copy::add);
    } else {
      for (int num : set) {
        copy.add(num);
      }
    }
    return copy;
  }

  public void add(int value) {
    IntList list = this.bits;
    int found = Arrays.binarySearch(list.data, 0, list.size, value);
    // A negative result means the value is absent and equals -(insertion point) - 1. Example:
    // adding 7 to [2, 5, 9] gives -3, so insertAt is 2 and next is 3. The one-element tail moves
    // from index 2 to 3 and 7 fills index 2, giving [2, 5, 7, 9]. A value already present is
    // ignored.
    if (found < 0) {
      // Значения нет: вставляем его в позицию, сохраняющую порядок сортировки.
      int next = -found;
      int insertAt = next - 1;
      // Capacity is grown before the shift so the copy never runs past the array.
      list.ensureCapacity(1);
      int size = list.size;
      int tail = size - insertAt;
      IntList.checkIndex(list.size = size + 1, insertAt);
      if (tail != 0) {
        int[] data = list.data;
        System.arraycopy(data, insertAt, data, next, tail);
      }
      list.data[insertAt] = value;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o == this || (o instanceof IntSet && ((IntSet) o).bits.equals(bits));
  }

  @Override
  public Iterator<java.lang.Integer> iterator() {
    return new IndexedIterator(this.bits, 0);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("IntSet{");
    {
      final StringBuilder _sb = new StringBuilder();
      for (int i = 0; i < this.bits.size; i++) {
        if (i > 0) {
          _sb.append(", ");
        }
        final int b = this.bits.data[i];
        _sb.append(b);
      }
      sb.append(_sb.toString());
    }
    sb.append('}');
    return sb.toString();
  }
}

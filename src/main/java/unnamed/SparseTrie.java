/*
 * Stores key sequences in a trie of SparseArray nodes. insert walks or creates one child per key
 * from start to end inclusive and places the sequence as the value of the last child reached. For
 * example, keys 0 to 2 produce three levels below this node.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrie {

    public final SparseArray children;
    public KeySequence value;

    public SparseTrie(int capacity) {
        this.children = new SparseArray(capacity);
    }

    // Adds the sequence under its keys from start to end, one node per key
    public final void insert(KeySequence sequence, int start, int end) {
        int key = sequence.keyAt(start);
        SparseArray sparseArray = this.children;
        SparseTrie child = null;
        if (sparseArray != null) {
            child = (SparseTrie) sparseArray.get(key);
        }
        if (child == null) {
            child = new SparseTrie(1);
            sparseArray.put(sequence.keyAt(start), child);
        }
        if (end > start) {
            child.insert(sequence, start + 1, end);
        } else {
            child.value = sequence;
        }
    }
}

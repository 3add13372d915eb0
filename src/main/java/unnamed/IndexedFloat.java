/*
 * Immutable pairing of an int index with a float weight.
 */
package unnamed;

public final class IndexedFloat {
    public final int index;
    public final float weight;

    public IndexedFloat(int index, float weight) {
        this.index = index;
        this.weight = weight;
    }
}

/*
 * Extends the base config, which is built from the first three arguments, with an offsets array
 * and three ints that are kept as given.
 */
package unnamed;

public final class IndexedRange extends EffectConfig {
    public final int[] offsets;
    public final int start;
    public final int limit;
    public final int count;
    
    public IndexedRange(final int n, final int toOffset, final String s, final int[] offsets, final int start, final int limit, final int count) {
        super(n, toOffset, s);
        // The array is stored by reference, so later changes made by the caller show through.
        this.offsets = offsets;
        this.start = start;
        this.limit = limit;
        this.count = count;
    }
}

/*
 * Each flag is true when its bit in n is clear; n = 1 gives flag0 false and flag1 true.
 */
package unnamed;

public abstract class BitFlags {
    public final boolean flag0;
    public final boolean flag1;

    public BitFlags(int n) {
        boolean bl = (n & 1) == 0;
        boolean bl2 = (n & 2) == 0;
        this.flag0 = bl;
        this.flag1 = bl2;
    }
}

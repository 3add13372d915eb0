/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

/** Growable list of ints; c is its size. */
public final class y81 extends j implements unnamed.IntValueList {
    public int[] d;
    public int c;

    public y81(int[] d, int c) {
        this.d = d;
        this.c = c;
    }

    /** A changeable copy with room for capacity entries. */
    public y81 a(int capacity) {
        return new y81(java.util.Arrays.copyOf(d, Math.max(capacity, c)), c);
    }

    public void b(int value) {
        if (c == d.length) d = java.util.Arrays.copyOf(d, Math.max(1, c * 2));
        d[c++] = value;
    }

    @Override
    public Object get(int index) {
        if (index >= c) throw new IndexOutOfBoundsException();
        return d[index];
    }

    @Override
    public int size() {
        return c;
    }
}

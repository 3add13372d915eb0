/*
 * Immutable pairing of a name string with an integer count.
 */
package unnamed;

public final class NameCount {
    public final String name;
    public final int count;

    public NameCount(String str, int i) {
        this.name = str;
        this.count = i;
    }
}

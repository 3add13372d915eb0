/*
 * Immutable pair of a name and a Class, fixed at construction.
 */
package unnamed;

public final class NameClassPair {
    public NameClassPair(String name, Class type) {
        this.name = name;
        this.type = type;
    }

    public final String name;

    public final Class type;
}

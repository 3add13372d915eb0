/*
 * Immutable holder for one string set at construction.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        super();
        this.value = value;
    }
}

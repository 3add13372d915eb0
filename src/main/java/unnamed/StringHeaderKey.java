/*
 * Value key around one string: equality and hash come from that string, so instances with equal
 * text match as map keys. A null value makes equals and hashCode throw.
 */
package unnamed;

public final class StringHeaderKey {
    public final String value;

    public StringHeaderKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = other instanceof StringHeaderKey ? this.value.equals(((StringHeaderKey)other).value) : false;
        return result;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils2.concat(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}

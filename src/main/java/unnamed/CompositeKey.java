/*
 * A value key built from a name, a tag and a set, with equality and hashing over all three fields
 * so it can key hash maps and sets.
 */
package unnamed;

import java.util.Objects;

import java.util.Set;

public final class CompositeKey {
    public final String name;
    public final String tag;
    public final Set values;

    public CompositeKey(String str, String str2, Set set) {
        this.name = str;
        this.tag = str2;
        // The set is stored by reference, so changing it after the key is placed in a hash map
        // changes its hash code.
        this.values = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        // Objects.equals treats two nulls as equal, so keys with null fields still compare by
        // value; the set comparison uses the set's own equals.
        return Objects.equals(this.name, compositeKey.name) && Objects.equals(this.tag, compositeKey.tag) && Objects.equals(this.values, compositeKey.values);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields compared in equals, so equal keys always land in the same
        // bucket.
        return Objects.hash(this.name, this.tag, this.values);
    }
}

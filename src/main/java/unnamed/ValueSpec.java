/*
 * Holds an invalidation observer with parallel id and name arrays, checked to be equal in length.
 * choices holds the first name, or is empty when there are no names.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ValueSpec {
    public final InvalidationTracker.Observer descriptor;
    public final int[] ids;
    public final String[] names;
    public final Set choices;

    public ValueSpec(InvalidationTracker.Observer descriptor, int[] ids, String[] names) {
        // getClass rejects null arguments with NullPointerException before any field is set.
        descriptor.getClass();
        ids.getClass();
        names.getClass();
        this.descriptor = descriptor;
        this.ids = ids;
        this.names = names;
        if (ids.length != names.length) {
            ApiCompat2.throwIllegalState("Check failed.");
            throw null;
        }
        // Example: names {a, b} give choices {a}; an empty array gives an empty set.
        this.choices = (names.length == 0 ? 1 : 0) == 0 ? SetsKt.setOf(names[0]) : SetsKt.emptySet();
    }
}

/*
 * Wraps a single raw HashMap, created empty and never reassigned.
 */
package unnamed;

import java.util.HashMap;

public final class EntryMapHolder {
    public final HashMap entries;

    public EntryMapHolder() {
        this.entries = new HashMap<>();
    }
}

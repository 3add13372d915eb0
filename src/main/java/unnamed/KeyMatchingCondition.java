/*
 * Condition that answers only for the key of its one entry. Keys are compared by reference, and
 * valueFor rejects any other key.
 */
package unnamed;

public final class KeyMatchingCondition extends DateMath {
    public KeyedEntry entry;


    @Override
    public final boolean matchesKey(EntryKey highlight) {
        return highlight == this.entry.getKey();
    }

    @Override
    public final Object valueFor(EntryKey highlight) {
        if (highlight != this.entry.getKey()) {
            // Asking for a key other than the entry's own fails here instead of returning a value.
            LauncherHelper.throwIllegalState("Check failed.");
            throw null;
        }
        return this.entry.getValue();
    }
}

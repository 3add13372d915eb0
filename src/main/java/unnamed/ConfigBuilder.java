package unnamed;

import java.util.LinkedHashMap;

/**
 * The semantics of one node: its values by AccessibilityKey, and whether the node merges its
 * descendants' semantics (isMerging) or clears them (isClearing).
 */
public final class ConfigBuilder {
    public final LinkedHashMap<AccessibilityKey, Object> entries = new LinkedHashMap<>();
    public boolean isMerging;
    public boolean isClearing;

    public final void set(AccessibilityKey key, Object value) {
        entries.put(key, value);
    }

    public final void put(AccessibilityKey key, Object value) {
        set(key, value);
    }
}

/*
 * Pairs a key string with a two-argument action and a custom flag; the key-only constructor fills
 * in the shared default action, and toString shows only the key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public final String key;
    public final Function2 action;
    /**
     * Stays false unless the three-argument constructor sets it.
     */
    public     boolean    isCustom;

    public AccessibilityKey(String key, Function2 action) {
        this.key = key;
        this.action = action;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }

    public AccessibilityKey(String key) {
        this(key, AccessibilityDefaults.DEFAULT_ACTION);
    }

    public AccessibilityKey(String key, boolean isCustom, Function2 action) {
        this(key, action);
        this.isCustom = isCustom;
    }
}

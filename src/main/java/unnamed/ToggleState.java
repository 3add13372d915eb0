package unnamed;

/**
 * Three-state setting: automatic, enabled or disabled.
 */
public enum ToggleState {
    /**
     * Declaration order fixes ordinal(). Reordering the constants changes any value derived from
     * it.
     */
    AUTOMATIC,
    ENABLED,
    DISABLED
}

package unnamed;

/**
 * Clockwise rotation in quarter turns.
 */
public enum Rotation {
    /**
     * The ordinal equals the number of quarter turns, so CW_270 has ordinal 3.
     */
    CW_0,
    CW_90,
    CW_180,
    CW_270;

    private Rotation() {
    }
}

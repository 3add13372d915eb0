package unnamed;

/**
 * How LockPatternView draws the current pattern: as entered, replayed, or marked wrong.
 */
public enum PatternDisplayMode {
    Correct,
    Animate,
    Wrong
}

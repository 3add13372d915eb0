package unnamed;

/** Counts how often a posted TaskRunnable3 of kind 5 has run. */
public final class CallCounter {
    public int count;
}

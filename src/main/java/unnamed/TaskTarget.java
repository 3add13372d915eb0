package unnamed;

/**
 * What a DeferredTask runs later on its target: mode 0 applies the target's pending work (apply(false)),
 * any other mode resets it.
 */
public interface TaskTarget {
    void apply(boolean immediate);

    void reset();
}

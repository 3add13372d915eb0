package unnamed;

/**
 * Returns a primitive long, so callers avoid boxing.
 */
public interface ee3 {
    long get();
}

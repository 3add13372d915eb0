package unnamed;

/**
 * Builds the state object of a cache or loader.
 */
public interface StateFactory {
    Object buildState();
}

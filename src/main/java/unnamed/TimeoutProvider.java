package unnamed;

/**
 * Gives a value in the provider's unit; 16 means unset.
 */
public interface TimeoutProvider {
    long getTimeout();
}

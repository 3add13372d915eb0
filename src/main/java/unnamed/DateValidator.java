package unnamed;

/**
 * Tells whether a date (milliseconds) may be picked.
 */
public interface DateValidator {
    boolean isAllowed(long time);
}

package unnamed;

/**
 * Base callback type; ExtendedCallback extends it without adding members.
 */
public interface BaseCallback {
}

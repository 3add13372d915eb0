package unnamed;

/**
 * A source of view state handed to result callbacks; its users only pass it on.
 */
public interface ViewStateSource {
}

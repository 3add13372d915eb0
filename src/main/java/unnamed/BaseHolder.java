package unnamed;

/**
 * Base of the empty holder objects (EmptyHolder, EmptyBaseHolder); its subclasses add no members.
 */
public abstract class BaseHolder {
}

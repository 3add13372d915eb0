package unnamed;

/**
 * This adds a single untyped getter to BindingOwner.
 */
public interface ValueProvider3 extends BindingOwner {
    Object getValue();
}

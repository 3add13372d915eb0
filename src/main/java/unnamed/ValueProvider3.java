package unnamed;

/**
 * This adds a single untyped getter to a modifier-chain node (BindingOwner).
 */
public interface ValueProvider3 extends BindingOwner {
    Object getValue();
}

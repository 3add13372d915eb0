/*
 * ItemPredicate that also exposes one untyped value through getValue.
 */
package unnamed;

public interface ValueHolder extends ItemPredicate {
    Object getValue();
}

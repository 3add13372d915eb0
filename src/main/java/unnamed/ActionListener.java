/*
 * Declares a callback that receives a BooleanEvent through applyLayout.
 */
package unnamed;

public interface ActionListener extends BindingOwner {
    void applyLayout(BooleanEvent event);
}

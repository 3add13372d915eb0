/*
 * Extends BindingOwner and adds no members.
 */
package unnamed;

public interface ScopedBindingOwner extends BindingOwner {
}

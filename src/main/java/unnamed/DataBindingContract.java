/*
 * Marker interface adding no members, only a distinct type over BindingOwner.
 */
package unnamed;

public interface DataBindingContract extends BindingOwner {
}

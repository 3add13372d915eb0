/*
 * Joins BaseInterface and NamedMerger into one type and adds no members.
 */
package unnamed;

public interface CompositeInterface extends BaseInterface, NamedMerger {
}

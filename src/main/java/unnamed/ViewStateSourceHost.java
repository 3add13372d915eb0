/*
 * Extends ViewStateSource and adds no members of its own.
 */
package unnamed;

public interface ViewStateSourceHost extends ViewStateSource {
}

/*
 * Adds nothing to Transformer2; it only gives that contract a second name.
 */
package unnamed;

public interface ViewListener extends Transformer2 {
}

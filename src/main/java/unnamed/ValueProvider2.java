/*
 * Supplies a TextElement on demand through its single provide method.
 */
package unnamed;

public interface ValueProvider2 {
	TextElement provide();
}

/*
 * Abstract base joining ConnectionStream and DelegateHolder, adding no members of its own.
 */
package unnamed;

public abstract class ShortcutRenderable implements ConnectionStream, DelegateHolder {
}

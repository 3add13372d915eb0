/*
 * Extends BaseCallback without declaring any methods of its own.
 */
package unnamed;

public interface ExtendedCallback extends BaseCallback {
}

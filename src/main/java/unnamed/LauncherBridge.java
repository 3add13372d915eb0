/*
 * Marker interface adding nothing to the ComponentContract it extends.
 */
package unnamed;

public interface LauncherBridge extends ComponentContract {
}

/*
 * Declares no members of its own beyond those of ItemDecoratorMarker.
 */
package unnamed;

public interface LauncherMarker extends ItemDecoratorMarker {
}

/*
 * Declares two ways to load into an ImageTarget: from a LoadSource or from a given resource
 * object.
 */
package unnamed;

public interface TargetLoader {
    void loadFromSource(LoadSource source, ImageTarget target);

    void loadResource(Object resource, ImageTarget target);
}

package unnamed;

import android.graphics.Path;

/**
 * The icon shape last drawn by the guide's preview and the outline built for it; the outline is
 * rebuilt only when the chosen shape changes.
 */
public final class IconShapeCache {
    public static IconShape currentShape;
    public static Path renderer;

    /** A copy of the shape's outline in its 100 x 100 box; null for no shape. */
    public static Path createRenderer(IconShape shape) {
        return shape == null ? null : new Path(shape.getPath());
    }
}

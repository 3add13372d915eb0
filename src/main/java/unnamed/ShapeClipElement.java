/*
 * A single-element modifier that keeps the clip shape it was built with, delegating combination
 * and predicate checks to ViewUtils2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A modifier element that clips the content to shape (WallpaperSizes' scroll-container clips). */
public final class ShapeClipElement implements BaseMarker {
    public final Object shape;

    public ShapeClipElement(Object shape) {
        this.shape = shape;
    }

    @Override
    public Modifier then(Modifier other) {
        return ViewUtils2.combine(this, other);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // Folding applies operation once, with this element as the only item.
        return operation.invoke(initial, this);
    }

    @Override
    public boolean any(Function1 predicate) {
        return ViewUtils2.any(this, predicate);
    }
}

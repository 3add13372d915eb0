/*
 * Immutable shape-path description that create turns into content by wrapping the target, the
 * parent layer and this factory in a ShapeContent.
 */
package unnamed;

public final class ShapePathFactory implements RequestFactory {
    public final String name;
    public final int index;
    public final ListSourceSwitch shapeAppearance;
    public final boolean relative;

    public ShapePathFactory(String name, int index, ListSourceSwitch shapeAppearance, boolean relative) {
        this.name = name;
        this.index = index;
        this.shapeAppearance = shapeAppearance;
        this.relative = relative;
    }

    @Override
    public final String toString() {
        // Only name and index appear; shapeAppearance and relative are left out.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }

    @Override
    public final NamedMerger create(ActionTarget targetWidgetSpec, LottieComposition widgetData, BaseLayer parent) {
        return new ShapeContent(targetWidgetSpec, parent, this);
    }
}

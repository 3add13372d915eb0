package unnamed;

/**
 * Options for IconShapeHelper.shapeIcon / shapeIconForComponent, handed on to IconRenderer.drawIcon.
 * The callers create it with its defaults and set nothing, so it carries no settings yet.
 */
public final class ShapeOptions {
}

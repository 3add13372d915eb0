package unnamed;

/**
 * How a shape is painted: DefaultHandler.INSTANCE fills it.
 */
public abstract class PaintStyle {
}

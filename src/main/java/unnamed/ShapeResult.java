package unnamed;

/**
 * What IconShapeHelper.computeIconShape reads from an icon: the outline class it matches (NONE
 * when none), the scale at which that outline fits the icon, the icon's width and height in
 * pixels measured through its middle row and column, and for ROUNDED_SQUARE the corner rows.
 * IconRenderer.drawIcon scales the icon by extraScale / scale to fill the target shape.
 */
public final class ShapeResult {
    public float scale;
    public final int horizontalInset;
    public final int verticalInset;
    public final IconShape shape;
    public final CornerInfo corners;
    public int flags;
    public float extraScale = 1.0F;

    public ShapeResult(float scale, int horizontalInset, int verticalInset, IconShape shape, CornerInfo corners) {
        this.scale = scale;
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
        this.shape = shape;
        this.corners = corners;
    }
}

/*
 * SVG rect element with position, size and corner radii as SvgAttribute fields; n() returns
 * "rect".
 */
package unnamed;

public final class RectNode extends ShapeBase {
    public SvgAttribute height;
    public SvgAttribute rx;
    public SvgAttribute ry;
    public SvgAttribute width;
    public SvgAttribute x;
    public SvgAttribute y;

    @Override
    public final String n() {
        return "rect";
    }
}

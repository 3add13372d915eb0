/*
 * SVG root node carrying width, height, viewBox and preserveAspectRatio attributes; its node name
 * is svg.
 */
package unnamed;

public final class SvgDocument extends SvgNodeBase {
    public SvgAttribute width;
    public SvgAttribute height;
    public SvgAttribute viewBox;
    public SvgAttribute preserveAspectRatio;

    @Override
    public final String getNodeName() {
        return "svg";
    }
}

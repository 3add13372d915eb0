/*
 * SVG use element that holds a name plus x, y, width and height attributes; n() returns "use".
 */
package unnamed;

public final class UseNode extends ContainerBase {
    public String name;
    public SvgAttribute x;
    public SvgAttribute y;
    public SvgAttribute width;
    public SvgAttribute height;

    @Override
    public final String n() {
        return "use";
    }
}

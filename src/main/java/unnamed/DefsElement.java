/*
 * SVG group shape marked as non-rendered, reporting the element name "defs".
 */
package unnamed;

public final class DefsElement extends GroupShape implements NonRenderedElement {
    @Override
    public final String getElementName() {
        return "defs";
    }
}

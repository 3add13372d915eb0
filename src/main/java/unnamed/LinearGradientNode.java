/*
 * Gradient node whose getTagName reports "linearGradient", holding start and end colour and point
 * attributes.
 */
package unnamed;

public final class LinearGradientNode extends AbstractGradient {
    public SvgAttribute startColor;

    public SvgAttribute endColor;

    public SvgAttribute startPoint;

    public SvgAttribute endPoint;

    @Override
    public final String getTagName() {
        return "linearGradient";
    }
}

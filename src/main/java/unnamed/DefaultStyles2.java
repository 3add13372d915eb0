/*
 * Builds two shared defaults once, at class load: a shape from tBFactory, and a border that pairs
 * a colour with the copyWithAlpha result at 0.40.
 */
package unnamed;

public abstract class DefaultStyles2 {
    public static final ConvertingSubscriber defaultShape;
    public static final ColorPair defaultBorder;

    static {
        defaultShape = new ConvertingSubscriber(ServiceFactoryLambda.tBFactory);
        long defaultColor = AnimatedView.toColor(4282550004L);
        defaultBorder = new ColorPair(defaultColor, PackedColor.copyWithAlpha(defaultColor, 0.40f));
    }
}

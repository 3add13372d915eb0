/*
 * Holds providers for a shape, fill and stroke color, stroke width and dash pattern, plus two
 * static tag sets built from short key strings.
 */
package unnamed;

public final class EffectProperties {
    public static final TaggedHolder EFFECT_NAMES = TaggedHolder.of("ef");
    public static final TaggedHolder PROPERTY_NAMES = TaggedHolder.of("nm", "v");

    public ListSourceSwitch shape;
    public ListProvider fillColor;
    public ListProvider strokeColor;
    public ListProvider strokeWidth;
    public ListProvider dashPattern;
}

package unnamed;

/**
 * How a colour scheme is built from its seed colour (the system's Material You styles).
 */
public enum ColorStyle {
    SPRITZ, TONAL_SPOT, VIBRANT, EXPRESSIVE, RAINBOW, FRUIT_SALAD, CONTENT, MONOCHROMATIC
}

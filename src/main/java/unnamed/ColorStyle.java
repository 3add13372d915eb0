package unnamed;

/**
 * How a colour scheme is built from its seed colour (the system's Material You styles).
 */
public enum ColorStyle {
    SPRITZ, TONAL_SPOT, VIBRANT, EXPRESSIVE, RAINBOW, FRUIT_SALAD, CONTENT, MONOCHROMATIC;

    /** The palettes a scheme of this style is built from. */
    public CoreSpec getCoreSpec() {
        return CoreSpec.of(this);
    }
}

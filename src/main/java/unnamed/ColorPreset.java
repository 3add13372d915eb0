/*
 * Holds three-slot tables of saturation, lightness and weight values, plus six shared presets
 * built from the constructor's defaults and then patched in static blocks that run in declaration
 * order.
 */
package unnamed;

public final class ColorPreset {
    public final float[] saturations;
    public final float[] lightnesses;
    public final float[] weights;

    public ColorPreset() {
        this.saturations = new float[]{0.0f, 0.5f, 1.0f};
        this.lightnesses = new float[]{0.0f, 0.5f, 1.0f};
        // The weights sum to 1.0 and no preset changes them, so every preset shares 0.24, 0.52,
        // 0.24.
        this.weights = new float[]{0.24f, 0.52f, 0.24f};
    }

    /**
     * Each preset is one shared static instance with public arrays, so writing an element changes
     * it for every user of that preset.
     */
    public static final ColorPreset DEFAULT = new ColorPreset();

    static {
        // Lightnesses end as 0.55, 0.74, 1.0, the same as WARM; saturations end as 0.35, 1.0, 1.0,
        // shared with VIVID and MUTED.
        DEFAULT.lightnesses[0] = 0.55f;
        DEFAULT.lightnesses[1] = 0.74f;
        DEFAULT.saturations[0] = 0.35f;
        DEFAULT.saturations[1] = 1.0f;
    }

    public static final ColorPreset VIVID = new ColorPreset();

    static {
        VIVID.lightnesses[0] = 0.3f;
        VIVID.lightnesses[1] = 0.5f;
        VIVID.lightnesses[2] = 0.7f;
        VIVID.saturations[0] = 0.35f;
        VIVID.saturations[1] = 1.0f;
    }

    public static final ColorPreset MUTED = new ColorPreset();

    static {
        // MUTED and DIM both end with lightnesses 0.0, 0.26, 0.45.
        MUTED.lightnesses[1] = 0.26f;
        MUTED.lightnesses[2] = 0.45f;
        MUTED.saturations[0] = 0.35f;
        MUTED.saturations[1] = 1.0f;
    }

    public static final ColorPreset WARM = new ColorPreset();

    static {
        WARM.lightnesses[0] = 0.55f;
        WARM.lightnesses[1] = 0.74f;
        // Saturations end as 0.0, 0.3, 0.4, the set shared by WARM, COOL and DIM.
        WARM.saturations[1] = 0.3f;
        WARM.saturations[2] = 0.4f;
    }

    public static final ColorPreset COOL = new ColorPreset();

    static {
        COOL.lightnesses[0] = 0.3f;
        COOL.lightnesses[1] = 0.5f;
        COOL.lightnesses[2] = 0.7f;
        COOL.saturations[1] = 0.3f;
        COOL.saturations[2] = 0.4f;
    }

    public static final ColorPreset DIM = new ColorPreset();

    static {
        DIM.lightnesses[1] = 0.26f;
        DIM.lightnesses[2] = 0.45f;
        DIM.saturations[1] = 0.3f;
        DIM.saturations[2] = 0.4f;
    }
}

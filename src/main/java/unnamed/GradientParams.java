package unnamed;

public final class GradientParams {
    public final int[] colors;
    public int type;
    public int mode = 0;
    public final float[] positions;
    public float centerX = 0.5F,
            centerY = 0.5F,
            radius = 1.0F;

    /**
     * This constructor always sets type 1. The other one leaves positions null, so readers must
     * check for null.
     */
    public GradientParams(float[] positions, int[] colors) {
        type = 1;
        this.colors = colors;
        this.positions = positions;
    }

    public GradientParams(int type, int[] colors) {
        this.type = type;
        this.colors = colors;
        positions = null;
    }

    // Adjustments set by the gradient panel's seekbars (SeekBarChangeHandler): hue offset in
    // degrees, lightness, saturation and alpha as fractions of 100.
    public int hueAngle = 0;
    public float lightness = 0f;
    public float saturation = 0f;
    public float alpha = 1f;
}

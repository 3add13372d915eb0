package unnamed;

/**
 * A centre-crop of a source picture onto a view (see WaveWallpaperRenderer.createCoverTransform):
 * the uv rectangle shown, the cropped source rectangle (x, y, width, height in source pixels) and
 * the scale from source to view.
 */
public final class CoverTransform {
    public int[] bounds;
    public float[] uvRect;
    public float[] sourceRect;
    public float[] scale;
    public float[] previousScale;

    /** The source rectangle at the current scale, rounded: x, y, width, height. */
    public int[] computeRect() {
        bounds[0] = Math.round(sourceRect[0] * scale[0]);
        bounds[1] = Math.round(sourceRect[1] * scale[1]);
        bounds[2] = Math.round(sourceRect[2] * scale[0]);
        bounds[3] = Math.round(sourceRect[3] * scale[1]);
        return bounds;
    }
}

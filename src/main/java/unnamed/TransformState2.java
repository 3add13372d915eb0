package unnamed;

/**
 * Plain holder of transform values with no initializers, so every field, including scale and
 * alpha, starts at 0.
 */
public final class TransformState2 {

    public float rotation;

    public float scale;

    public float translationX;

    public float translationY;

    public float alpha;

    /** Orbit camera of LiveWallpaperRenderer: angles in degrees, eye on a sphere of radius. */
    public float pitch;

    public float yaw;

    public float radius;

    public float eyeX;

    public float eyeY;
}

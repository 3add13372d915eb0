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
}

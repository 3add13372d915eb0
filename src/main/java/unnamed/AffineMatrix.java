/*
 * Six public float fields for scale, skew and translation, with no behavior.
 */
package unnamed;

public final class AffineMatrix {

    public float scaleX;

    public float skewX;

    public float skewY;

    public float scaleY;

    public float translateX;

    public float translateY;
}

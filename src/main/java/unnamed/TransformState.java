/*
 * Mutable holder of transform values with no logic: start and end values, an origin point, and
 * start, end and current scale, all set by callers.
 */
package unnamed;

public final class TransformState {
    public Object endValue;
    public float originX;
    public float originY;
    public float startScale;
    public float endScale;
    public float currentScale;
    public Object startValue;
}

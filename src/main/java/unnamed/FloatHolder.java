/*
 * Mutable holder for a scale factor and an array of float values, both public.
 */
package unnamed;

public final class FloatHolder {
    public float scale;
    public float[] values;
}

/*
 * A mutable box around one float that code can read and overwrite.
 */
package unnamed;

public final class FloatValue {
    public float value;

}

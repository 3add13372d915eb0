/*
 * Single-entry attribute array that names android:orientation, for styled-attribute lookups.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
}

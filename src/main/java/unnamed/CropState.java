/*
 * Holds a crop's position, size, rotation, flip flag and bounds as mutable fields.
 */
package unnamed;

import android.graphics.RectF;

public final class CropState {
    public float x;
    public float y;
    public float width;
    public float height;
    public float rotation;
    public boolean flipped;
    public RectF bounds;
}

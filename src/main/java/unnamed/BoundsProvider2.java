/*
 * Abstract source of a Rect bounds value that each subclass computes.
 */
package unnamed;

import android.graphics.Rect;

public abstract class BoundsProvider2 {
    public abstract Rect getBounds();
}

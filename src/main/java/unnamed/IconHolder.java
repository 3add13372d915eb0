/*
 * Mutable holder for one bitmap, null until assigned.
 */
package unnamed;

import android.graphics.Bitmap;

public final class IconHolder {
    public Bitmap bitmap;
}

/*
 * Mutable holder pairing one view with left, top, right and bottom edges and x and y offsets.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {
    public final View view;

    public ViewBounds(View v) {
        view = v;
    }

    public int left;
    public int top;
    public int right;
    public int bottom;

    public int offsetX;
    public int offsetY;
}

/*
 * Holds a grid cell's view, position, span, occupancy and ids as mutable public fields; toString
 * prints only the view class, x and y.
 */
package unnamed;

import android.view.View;

public final class Cell {
    public View view;
    public int x;
    public int y;
    public int spanX;
    public int spanY;
    public boolean occupied;
    public long id;
    public long screenId;

    public Cell() {
    }

    @Override
    public final String toString() {
        return "Cell[view=" + (this.view == null ? "null" : this.view.getClass()) + ", x=" + this.x + ", y=" + this.y + "]";
    }
}

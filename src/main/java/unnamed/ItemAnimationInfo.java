/*
 * Holds a view holder together with the left, top, right and bottom values recorded for it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimationInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public RecyclerView.ViewHolder holder;
}

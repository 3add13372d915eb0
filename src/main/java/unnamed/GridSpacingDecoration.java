/*
 * Sets RecyclerView item offsets for one of several grid layouts, picked by kind. spacing is the
 * pixel amount each layout places between items.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public int spacing;

    public GridSpacingDecoration(int spacing, int kind) {
        this.kind = kind;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (this.kind) {
            case 0:
                {
                    ViewUtils2.checkNotNull(rect, view, parent, state);
                    super.getItemOffsets(rect, view, parent, state);
                    int measuredWidth = (parent.getMeasuredWidth() - parent.getPaddingLeft()) - parent.getPaddingRight();
                    // The layout has five columns. With 1000 px of content and spacing 100,
                    // columnWidth is 200 and gap is (1000 - 500) / 4 = 125, so column 2 gets a
                    // left offset of (125 + 100) × 2 - 200 × 2 = 50.
                    int columnWidth = measuredWidth / 5;
                    int gap = (measuredWidth - (this.spacing * 5)) / 4;
                    int childAdapterPosition = parent.getChildAdapterPosition(view) % 5;
                    if (childAdapterPosition == 0) {
                        rect.left = 0;
                    } else {
                        rect.left = (gap + this.spacing) * childAdapterPosition;
                        rect.left -= columnWidth * childAdapterPosition;
                    }
                    // Converts a 6 dp top margin to pixels using the system display density.
                    rect.top = (int) (((float) 6) * Resources.getSystem().getDisplayMetrics().density);
                    return;
                }
            case 1:
                // getChildAdapterPosition returns a negative value for views no longer in the
                // adapter, so those views get no offsets from this case.
                if (parent.getChildAdapterPosition(view) >= 0) {
                    rect.left = this.spacing;
                    rect.right = this.spacing;
                    rect.bottom = 0;
                    return;
                }
                return;
            case 2:
                {
                    ViewUtils2.checkNotNull(rect, view, parent, state);
                    super.getItemOffsets(rect, view, parent, state);
                    // Two columns by layout position: even items get spacing on the right and odd
                    // items on the left, so the spacing sits between the pair.
                    if (parent.getChildLayoutPosition(view) % 2 == 0) {
                        rect.left = 0;
                        rect.right = this.spacing;
                    } else {
                        rect.right = 0;
                        rect.left = this.spacing;
                    }
                    rect.bottom = this.spacing;
                    return;
                }
            case 3:
                // Two columns by adapter position: every item gets double spacing above, and the
                // second column also gets spacing on its left.
                int column = parent.getChildAdapterPosition(view) % 2;
                rect.top = this.spacing * 2;
                if (column == 1) {
                    rect.left = this.spacing;
                    return;
                }
                return;
            default:
                super.getItemOffsets(rect, view, parent, state);
                rect.bottom = this.spacing;
                return;
        }
    }

    public GridSpacingDecoration() {
        // Kind 3 with spacing left at 0, so every offset this decoration sets is zero.
        this.kind = 3;
    }
}

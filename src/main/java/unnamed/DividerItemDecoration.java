/*
 * Draws one divider drawable between RecyclerView items, both below and to the right of each.
 * getItemOffsets reserves the drawable's intrinsic width on the right and its intrinsic height
 * below each item. In a grid it drops the bottom gap for the last row and the right gap for the
 * last column. onDraw paints the drawable below and beside every attached child, offset by the
 * child's margins. The divider field must be set before layout, because both methods dereference
 * it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
	public Drawable divider;

	@Override
	public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
		final Drawable divider = this.divider;
		super.getItemOffsets(rect, view, recyclerView, state);
		// Uses the adapter position, so the row and column tests follow the item's data index, not
		// its place among the attached children.
		final int bindingAdapterPosition = recyclerView.getChildViewHolder(view).getBindingAdapterPosition();
		final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		int spanCount;
		if (layoutManager instanceof GridLayoutManager) {
			spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
		} else {
			// For a non-grid layout, spanCount is unused: the instanceof tests keep both the
			// row rule and the column rule off.
			spanCount = -1;
		}
		// Items in the last grid row get no bottom divider.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager && (recyclerView.getAdapter().getItemCount() - 1) / spanCount * spanCount <= bindingAdapterPosition) {
			// Example: 10 items and 3 spans give (10 - 1) / 3 * 3 = 9, so only position 9 is in
			// the last row. With 9 items, 8 / 3 * 3 = 6 covers positions 6 to 8. Because this
			// returns first, an item in both the last row and the last column still keeps its
			// right gap.
			rect.set(0, 0, divider.getIntrinsicWidth(), 0);
			return;
		}
		// Items in the last grid column get no right divider.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager && (bindingAdapterPosition + 1) % spanCount == 0) {
			// (position + 1) % spanCount == 0 marks the last column; with 3 spans that is
			// positions 2, 5, 8 and so on.
			rect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			rect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
		}
	}

	@Override
	public final void onDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State state) {
		super.onDraw(canvas, recyclerView, state);
		final Drawable divider = this.divider;
		// Horizontal dividers below each child.
		for (int childCount = recyclerView.getChildCount(), i = 0; i < childCount; ++i) {
			final View child = recyclerView.getChildAt(i);
			final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
			final int left = child.getLeft() - layoutParams.leftMargin;
			final int intrinsicWidth = divider.getIntrinsicWidth();
			final int rightMargin = layoutParams.rightMargin;
			final int right = child.getRight();
			final int top = layoutParams.bottomMargin + child.getBottom();
			// The right edge reaches past the child's right margin by the divider's width, so the
			// horizontal line also fills the corner where the vertical line ends.
			divider.setBounds(left, top, intrinsicWidth + (right + rightMargin), divider.getIntrinsicHeight() + top);
			divider.draw(canvas);
		}
		// Vertical dividers to the right of each child.
		int childCount2 = recyclerView.getChildCount();
		int j = 0;
		while (j < childCount2) {
			final View child2 = recyclerView.getChildAt(j);
			final RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams)child2.getLayoutParams();
			// Runs from the child's top margin to its bottom margin and starts just after its
			// right margin.
			divider.setBounds(child2.getRight() + layoutParams2.rightMargin, child2.getTop() - layoutParams2.topMargin, child2.getRight() + layoutParams2.rightMargin + divider.getIntrinsicWidth(), child2.getBottom() + layoutParams2.bottomMargin);
			divider.draw(canvas);
			++j;
		}
	}
}

/*
 * Acts as both a window-insets listener and a RecyclerView item-movement listener. Drag and swipe
 * flags are 0 for items of view type 0, which blocks moving them, and fixed non-zero values for
 * every other type.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class GifBitmapProvider implements InsetsListener, com.yanzhenjie.recyclerview.touch.OnItemMovementListener {
    public final int index;

    public GifBitmapProvider(int index) {
        this.index = index;
    }

    private final void ignore(Object obj) {
    }

    public void consume(String text) {
    }

    /** Flip widget item list (kind 17): items of view type 0 can be neither dragged nor swiped. */
    public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() == 0 ? 0 : 3;
    }

    public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() == 0 ? 0 : 12;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Top padding is cleared and bottom padding becomes the bottom system inset; the insets
        // are returned unchanged.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}

/*
 * Click handler for one adapter row that makes it the selected entry. Clicking the already
 * selected position does nothing. Otherwise it records the new value, shows the holder's
 * container, redraws the row stored in selectedPosition and notifies the adapter's listener.
 */
package unnamed;

import android.view.View;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final RecyclerAdapter adapter;
    public final int position;
    public final ImageViewHolder4 holder;
    public final int previousPosition;

    public ItemSelectClickListener(final RecyclerAdapter adapter, final int position, final ImageViewHolder4 holder, final int previousPosition) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.previousPosition = previousPosition;
    }

    @Override
    public final void onClick(final View view) {
        if (position != adapter.selectedValue) {
            adapter.selectedValue = position;
            holder.container.setVisibility(View.VISIBLE);
            // This must run before selectedPosition is overwritten, so that the earlier recorded
            // row is the one rebound.
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.selectedPosition = previousPosition;
            ((SelectionListener) adapter.listener).onSelected(position);
        }
    }
}

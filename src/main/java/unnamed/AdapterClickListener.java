/*
 * Stores the clicked row's adapter position as the adapter's selection and reports it through
 * onItemClick. Mode 0 also redraws the whole list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
    public final DecorationAdapter2 adapter;
    public final DecorationViewHolder holder;
    public final int mode;

    public AdapterClickListener(DecorationAdapter2 adapter, DecorationViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder;
        switch (mode) {
            case 0:
                DecorationAdapter2 decorationAdapter = this.adapter;
                viewHolder = this.holder;
                // If the holder is no longer bound, this is RecyclerView.NO_POSITION (-1), and
                // that value is stored and reported as the selection.
                int selectedIndex = viewHolder.getBindingAdapterPosition();
                decorationAdapter.selectedIndex = selectedIndex;
                decorationAdapter.notifyDataSetChanged();
                decorationAdapter.onItemClick.invoke(decorationAdapter.selectedIndex);
                break;
            // Any mode other than 0 updates and reports the selection without notifying the
            // adapter, so rows keep their old look until something else rebinds them.
            default:
                adapter.selectedIndex = holder.getBindingAdapterPosition();
                this.adapter.onItemClick.invoke(Integer.valueOf(this.adapter.selectedIndex));
                break;
        }
    }
}

package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.select.activities.ChoseAppsActivity;

/**
 * A click on a MultiTypeAdapter row that needs the row's holder. kind 4: an app of the app chooser
 * (mode 5, owner ChoseAppsActivity; first is the holder, second the app's ComponentKey) is picked
 * or dropped; a pick past the chooser's maxSelect is ignored. The row is bound again to show it.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int kind;
    public final Object first;
    public final Object second;

    public HolderClickListener(MultiTypeAdapter adapter, int kind, Object first, Object second) {
        this.adapter = adapter;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            ChoseAppsActivity activity = (ChoseAppsActivity) adapter.getOwner();
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) first;
            if (activity.selectedApps.contains(second)) {
                activity.selectedApps.remove(second);
            } else if (activity.selectedApps.size() < activity.maxSelect) {
                activity.selectedApps.add(second);
            }
            adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        }
    }
}

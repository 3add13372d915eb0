/*
 * Runs one UI update on an IconEditActivity, chosen by mode. Mode 0 finishes loading. Mode 1
 * refreshes both icon adapters and hides the loading view. Modes 2 and 3 only hide the loading
 * view. Mode 4 and any other mode report a changed range covering the newly added icons.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.teldarel.edit.lib.IconEditActivity;

import java.util.ArrayList;

public final class IconEditRunnable implements Runnable {
    public final int mode;
    public final IconEditActivity activity;

    public IconEditRunnable(IconEditActivity iconEditActivity, int i) {
        this.mode = i;
        this.activity = iconEditActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        IconEditActivity activity = this.activity;
        switch (mode) {
            case 0:
                IconEditActivity.finishLoading(activity);
                return;
            case 1: {
                activity.iconAdapter.notifyDataSetChanged();
                RecyclerView.Adapter adapter = activity.getBinding().iconList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // 8 is View.GONE, so the loading view also stops taking layout space.
                activity.getBinding().loadingView.setVisibility(8);
                return;
            }
            case 2:
                activity.getBinding().loadingView.setVisibility(8);
                return;
            case 3:
                activity.getBinding().loadingView.setVisibility(8);
                return;
            case 4: {
                RecyclerView.Adapter adapter = activity.iconAdapter;
                int count = activity.icons.size();
                ArrayList added = activity.newIcons;
                // Assumes the new icons are the last entries of icons: with 30 icons, 10 of them
                // in newIcons, items 20 to 29 are reported as changed.
                adapter.notifyItemRangeChanged(count - added.size(), added.size());
                return;
            }
            default: {
                RecyclerView.Adapter adapter = activity.iconAdapter;
                int count = activity.icons.size();
                ArrayList added = activity.newIcons;
                adapter.notifyItemRangeChanged(count - added.size(), added.size());
                return;
            }
        }
    }
}

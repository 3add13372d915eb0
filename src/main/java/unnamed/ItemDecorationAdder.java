/*
 * Deferred task that, when run, attaches a ListItemDecoration built from the given items to a
 * RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemDecorationAdder implements Runnable {
    public final ArrayList items;
    public final RecyclerView recyclerView;
    public final int mode;

    public ItemDecorationAdder(final RecyclerView recyclerView,
                               final ArrayList items,
                               final int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    @Override
    public final void run() {
        // Mode 0 builds decoration kind 0. Any other mode, for example 1 or 7, builds kind 1.
        switch (this.mode) {
            case 0:
                this.recyclerView.addItemDecoration(new ListItemDecoration(0, this.items));
                return;
            default:
                this.recyclerView.addItemDecoration(new ListItemDecoration(1, this.items));
                return;
        }
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The bound views of the decoration section (edititem_decoration): its grid of decorations. */
public final class RecyclerHolder {
    public final RecyclerView recyclerView;

    public RecyclerHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}

/*
 * Wraps a RecyclerSource, passing its root to the superclass constructor and keeping the source.
 */
package unnamed;

public final class ViewHolderAdapter extends androidx.recyclerview.widget.c0 {
    public final RecyclerSource adapter;

    public ViewHolderAdapter(RecyclerSource adapter) {
        super(adapter.root);
        this.adapter = adapter;

    }
}

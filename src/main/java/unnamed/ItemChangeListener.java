/*
 * Callback pair told when a Disposable2 item is inserted or removed.
 */
package unnamed;

public interface ItemChangeListener {
    public void onItemInserted(Disposable2 item);

    public void onItemRemoved(Disposable2 item);
}

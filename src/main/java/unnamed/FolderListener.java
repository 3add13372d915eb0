package unnamed;

/**
 * Told of each change of a FolderInfo: an item in or out, then onChanged, and a new title.
 */
public interface FolderListener {
    void onItemAdded(ShortcutInfo2 item);

    void onItemRemoved(ShortcutInfo2 item);

    void onChanged();

    void onTitleChanged(String title);
}

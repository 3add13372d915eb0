package unnamed;

/** A list that selects one of its items by position (TaskRunner3's last case selects item 0). */
public interface ListHolder2 {
    void selectItem(int position);
}

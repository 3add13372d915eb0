package unnamed;

/**
 * A titled row that can be switched on and off (a card of the search page's card manager: checked
 * means the card is shown). DispatchClickListener kind 3 flips checked.
 */
public final class CheckableItem {
    public String title;
    public boolean checked;

    public CheckableItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }
}

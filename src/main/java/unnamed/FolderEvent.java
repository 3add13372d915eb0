package unnamed;

/**
 * An entry of a drop-down menu (the drawer's menu button): its action id, label and icon.
 */
public class FolderEvent {
    public final int id;
    public final String title;
    public final int iconRes;

    public FolderEvent(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }
}

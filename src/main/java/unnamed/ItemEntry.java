package unnamed;

/**
 * 入口建立
 */

public final class ItemEntry {
    public String note;
    public int kind;
    public String title;
    public String subtitle;
    public boolean selected;

    public ItemEntry(int k, String t, String s) {
        note = "";
        kind = k;
        title = t;
        subtitle = s;
        selected = false;
    }

    /**
     * Leaves note, title and subtitle null, unlike the other constructor, which sets note to
     * empty.
     */
    public ItemEntry() {}

}

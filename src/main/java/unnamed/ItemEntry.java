package unnamed;

/**
 * 入口建立
 * One option of EffectAdapter's second layout: icon, title, the key it stands for, and a label
 * shown under it when showLabel is set.
 */
public final class ItemEntry {
    public String label;
    public int iconRes;
    public String title;
    public String key;
    public boolean showLabel;
    public ItemEntry(int k, String t, String s) {
        label = "";
        iconRes = k;
        title = t;
        key = s;
        showLabel = false;
    }
    /**
     * Leaves label, title and key null, unlike the other constructor, which sets label to
     * empty.
     */
    public ItemEntry() {}
}

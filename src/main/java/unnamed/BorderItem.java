package unnamed;

/** One border style of the RGB light screen: its picture and the pref_marquee_border_type it stores. */
public final class BorderItem {
    public final int iconRes;
    public final int type;

    public BorderItem(int iconRes, int type) {
        this.iconRes = iconRes;
        this.type = type;
    }
}

package unnamed;

public final class SizedRange extends EffectConfig {
    public final int heightPx;
    public final int widthPx;

    /**
     * The constructor takes width before height, unlike the field order.
     */
    public SizedRange(int id, int kind, String label, int widthPx, int heightPx) {
        super(id, kind, label);
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }
}

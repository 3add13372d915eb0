package unnamed;

public final class SizedRange extends EffectConfig {
    public final int count;
    public final int drawableId;
    /**
     * The soft-body ball effect: drawableId is the ball's picture and count the number of points on
     * its outline.
     */
    public SizedRange(int id, int kind, String label, int drawableId, int count) {
        super(id, kind, label);
        this.drawableId = drawableId;
        this.count = count;
    }
}

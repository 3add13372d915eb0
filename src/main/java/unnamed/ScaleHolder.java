package unnamed;

/**
 * Mutable float holder whose scale starts at 1, with plain accessors.
 */
public final class ScaleHolder {
    public float scale;

    public ScaleHolder() {
        scale = 1f;
    }

    public final float getScale() {
        return scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

}

/*
 * On each progress change, the layer is marked visible only when its progress animation is exactly
 * 1.0. Its drawable is invalidated only when that visibility actually flips, so an unchanged state
 * causes no redraw.
 */
package unnamed;

public final class PreviewProgressCallback implements ValueUpdateListener {
    public final BaseLayer layer;

    public PreviewProgressCallback(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public final void onProgressChanged() {
        BaseLayer baseLayer = this.layer;
        // An exact float comparison, so a value such as 0.999 counts as not visible.
        boolean hasFullProgress = baseLayer.progressAnimation.getFloatValue() == 1.0f;
        if (hasFullProgress != baseLayer.visible) {
            baseLayer.visible = hasFullProgress;
            baseLayer.drawable.invalidateSelf();
        }
    }
}

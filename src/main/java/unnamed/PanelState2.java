/*
 * Plain mutable holder for a panel's config, listener, flags, offsets and scale.
 */
package unnamed;

public final class PanelState2 {
    public BitmapRegionSource config;
    public int flags;
    public TaskQueue listener;
    public int offsetX;
    public int offsetY;
    public float scale;

    public PanelState2() {
    }
}

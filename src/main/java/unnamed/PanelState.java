/*
 * Mutable holder for content and overlay views, two flags, and start and end offsets.
 */
package unnamed;

import android.view.ViewGroup;

public final class PanelState {
    public ViewGroup contentView;
    public boolean enabled;
    public int endOffset;
    public boolean hidden;
    public ViewGroup overlayView;
    public int startOffset;
}

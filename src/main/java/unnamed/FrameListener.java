package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Receives the layout coordinates of a placed node and packed-long updates. It is itself a node of
 * a modifier chain (BindingOwner).
 */
public interface FrameListener extends BindingOwner {
    void onFrame(LayoutCoordinates frameInfo);

    void onTimeUpdate(long time);
}

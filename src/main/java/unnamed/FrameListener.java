package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;

/**
 * Receives the layout coordinates of a placed node and packed-long updates. It is itself a node of
 * a modifier chain (DelegatableNode).
 */
public interface FrameListener extends DelegatableNode {
    void onFrame(LayoutCoordinates frameInfo);

    void onTimeUpdate(long time);
}

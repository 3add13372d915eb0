package unnamed;

import androidx.compose.ui.node.DelegatableNode;

/**
 * This adds a single untyped getter to a modifier node (DelegatableNode).
 */
public interface ValueProvider3 extends DelegatableNode {
    Object getValue();
}

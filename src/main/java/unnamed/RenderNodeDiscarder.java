/*
 * Shared singleton whose one method clears the display list recorded in a given RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeDiscarder {

    public static final RenderNodeDiscarder INSTANCE = new RenderNodeDiscarder();

    public final void discard(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}

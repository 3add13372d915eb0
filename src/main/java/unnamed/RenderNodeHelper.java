/*
 * A stateless singleton whose single method discards the display list data recorded in a given
 * RenderNode.
 */
package unnamed;

import android.view.RenderNode;

public final class RenderNodeHelper {

    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    public final void release(RenderNode renderNodeDestroyDisplayListData) {
        renderNodeDestroyDisplayListData.destroyDisplayListData();
    }
}

/*
 * Clears the render effect on a RenderNode by setting it to null, through one shared stateless
 * INSTANCE.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderEffectClearer2 {
    public static final RenderEffectClearer2 INSTANCE=new RenderEffectClearer2();
    public final void clearRenderEffect(RenderNode node, RenderParams params) {
        node.setRenderEffect(null);
    }
}

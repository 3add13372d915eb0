/*
 * A stateless singleton that reads and sets the spot and ambient shadow colours of a given
 * RenderNode by direct calls.
 */
package unnamed;

import android.graphics.RenderNode;

public final class ShadowColorAccessor {
    /**
     * The class has no fields, so this one instance is enough.
     */
    public static final ShadowColorAccessor INSTANCE = new ShadowColorAccessor();

    public final void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public final void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public final int getAmbientShadowColor(RenderNode node) {
        return node.getAmbientShadowColor();
    }

    public final int getSpotShadowColor(RenderNode node) {
        return node.getSpotShadowColor();
    }


}

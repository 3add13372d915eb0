/*
 * Removes any render effect from a view by setting it to null; the RenderParams argument is not
 * read.
 */
package unnamed;

import android.view.View;

public final class RenderEffectClearer {
    public static final RenderEffectClearer INSTANCE = new RenderEffectClearer();

    public final void clearRenderEffect(View view, RenderParams renderParams) {
        view.setRenderEffect(null);
    }
}

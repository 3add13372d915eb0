package unnamed;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * An adaptive icon held as layers: 0 the background, 1 the foreground, 2 a further layer that
 * IconRenderer tries first for the logo (none in an icon built from two layers); each is a
 * ComplexColor whose value is the layer's drawable. The platform's adaptive icon draws and masks
 * the first two; maskPath is the mask for the bounds last set.
 */
public final class LayeredDrawable extends AdaptiveIconDrawable {
    public final MultiStateConstantState layerState;
    public Path maskPath;

    public LayeredDrawable(Drawable background, Drawable foreground) {
        super(background, foreground);
        MultiStateConstantState state = new MultiStateConstantState();
        state.layers = new ComplexColor[]{new ComplexColor(background), new ComplexColor(foreground), new ComplexColor((Drawable) null)};
        state.layerCount = 3;
        this.layerState = state;
        this.maskPath = getIconMask();
    }

    /** A copy of the icon described by state (MultiStateConstantState.newDrawable); res is not needed to rebuild it. */
    public LayeredDrawable(MultiStateConstantState state, Resources res) {
        super((Drawable) state.layers[0].value, (Drawable) state.layers[1].value);
        this.layerState = state;
        this.maskPath = getIconMask();
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        super.onBoundsChange(bounds);
        this.maskPath = getIconMask();
    }
}

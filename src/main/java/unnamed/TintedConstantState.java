/*
 * Shared constant state for TintedDrawable, holding a wrapped drawable's constant state plus a
 * tint list, a tint mode and a configuration mask. Each newDrawable builds a TintedDrawable that
 * points back at this state and wraps a fresh drawable from the base state, if there is one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedConstantState extends Drawable.ConstantState {
    public Drawable.ConstantState baseState;
    public int changingConfigs;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    @Override
    public final int getChangingConfigurations() {
        // Combines this state's own mask with the base state's, so a configuration change
        // affecting either one is reported. A null base contributes 0.
        int configs = this.changingConfigs;
        Drawable.ConstantState state = this.baseState;
        int i;
        if (state != null) {
            i = state.getChangingConfigurations();
        } else {
            i = 0;
        }
        return configs | i;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        TintedDrawable drawable = new TintedDrawable();
        drawable.constantState = this;
        Drawable.ConstantState state = this.baseState;
        if (state != null) {
            drawable.setDrawable(state.newDrawable(resources));
        }
        // Looks up Drawable.isProjected by reflection once and caches it in a static field. If the
        // lookup fails, the field stays null and the lookup is retried on the next newDrawable.
        if (TintedDrawable.isProjectedMethod == null) {
            try {
                TintedDrawable.isProjectedMethod = Drawable.class.getDeclaredMethod("isProjected", new Class[0]);
            } catch (Exception e) {
                // Method not available; leave it unset
            }
        }
        return drawable;
    }

    @Override
    public final Drawable newDrawable() {
        // Passes null resources on to newDrawable(Resources), and so to the base state.
        return newDrawable(null);
    }
}

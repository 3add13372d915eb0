/*
 * Drawable.ConstantState whose behaviour is chosen by kind. With kind 0 it forwards theming and
 * configuration queries to the delegate state, and it wraps each drawable the delegate creates in
 * a new WrapperDrawable. With any other kind it reports no changing configurations, leaves theming
 * to the base class and builds a WrappedDrawableState from itself.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ConstantStateWrapper extends Drawable.ConstantState {
    /**
     * 0 means delegate is a Drawable.ConstantState; the other branches in this class never cast or
     * read delegate.
     */
    public final int kind;
    public final Object delegate;

    public ConstantStateWrapper(Object obj, int i) {
        super();
        this.kind = i;
        this.delegate = obj;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public boolean canApplyTheme() {
        int i = this.kind;
        Drawable.ConstantState constantState;
        switch (i) {
            case 0:
                constantState = (Drawable.ConstantState) this.delegate;
                return constantState.canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState;
        switch (this.kind) {
            case 0:
                constantState = (Drawable.ConstantState) this.delegate;
                return constantState.getChangingConfigurations();
            default:
                // A zero mask means no configuration change invalidates drawables made from this
                // state.
                return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        int i = this.kind;
        Drawable.ConstantState constantState;
        switch (i) {
            case 0:
                WrapperDrawable drawableWrapperLollipop = new WrapperDrawable(null, 0);
                constantState = (Drawable.ConstantState) this.delegate;
                Drawable drawableNewDrawable = constantState.newDrawable();
                // The delegate's drawable becomes the wrapper's inner drawable, and its callback
                // is set to the wrapper's callback field, so invalidation and scheduling requests
                // from the inner drawable go there.
                drawableWrapperLollipop.drawable = drawableNewDrawable;
                drawableNewDrawable.setCallback(drawableWrapperLollipop.callback);
                return drawableWrapperLollipop;
            default:
                // Non-zero kinds return a new WrappedDrawableState built from this state.
                return new WrappedDrawableState(this);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        int i = this.kind;
        Drawable.ConstantState constantState;
        switch (i) {
            case 0:
                WrapperDrawable drawableWrapperLollipop = new WrapperDrawable(null, 0);
                constantState = (Drawable.ConstantState) this.delegate;
                Drawable drawableNewDrawable = constantState.newDrawable(resources);
                drawableWrapperLollipop.drawable = drawableNewDrawable;
                drawableNewDrawable.setCallback(drawableWrapperLollipop.callback);
                return drawableWrapperLollipop;
            default:
                // The resources argument is ignored on this branch, so the result matches the
                // no-argument overload.
                return new WrappedDrawableState(this);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        int i = this.kind;
        Drawable.ConstantState constantState;
        switch (i) {
            case 0:
                WrapperDrawable drawableWrapperLollipop = new WrapperDrawable(null, 0);
                constantState = (Drawable.ConstantState) this.delegate;
                // Both resources and theme go to the delegate, so themed attributes resolve for
                // the wrapped drawable.
                Drawable drawableNewDrawable = constantState.newDrawable(resources, theme);
                drawableWrapperLollipop.drawable = drawableNewDrawable;
                drawableNewDrawable.setCallback(drawableWrapperLollipop.callback);
                return drawableWrapperLollipop;
            default:
                // Unlike the other two overloads, non-zero kinds defer to the base ConstantState
                // here, which ignores the theme and calls newDrawable(resources).
                return super.newDrawable(resources, theme);
        }
    }
}

/*
 * Forwards each property operation straight to the matching View method, maps alpha to the view's
 * transition alpha, and passes the int through to the superclass constructor.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewPropertyProxy extends BaseViewPropertyProxy {
    public ViewPropertyProxy(int i) {
        super(i);
    }

    @Override
    public final float getAlpha(View view) {
        // Transition alpha is kept apart from the view's own alpha, so reading or writing it here
        // leaves the view's getAlpha() unchanged.
        return view.getTransitionAlpha();
    }

    @Override
    public final void setMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    @Override
    public final void setAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public final void setTransitionVisibility(View view, int i) {
        view.setTransitionVisibility(i);
    }

    @Override
    public final void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}

/*
 * Draws a wrapped view inside this ViewGroup while hiding the same view in its own parent. On
 * attach it tags the view with this ghost, registers a pre-draw listener and sets the view's
 * transition visibility to 4 (INVISIBLE). On detach it undoes each of these steps. onDraw applies
 * the stored matrix, briefly unhides the view to invalidate it, hides it again and draws it as a
 * child between reorder barriers. setVisibility keeps the wrapped view's visibility opposite to
 * the ghost's, but only while the tag still points at this ghost.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.cool.R;

public final class GhostView extends ViewGroup implements GhostTarget {

    public int savedVisibility;

    public static final int DEFAULT_FLAG;

    public final View view;

    /**
     * The same instance is added on attach and removed on detach, and removal only works with that
     * identical listener object.
     */
    public final PreDrawAction preDrawListener = new PreDrawAction(this, 0);

    /**
     * Applied to the canvas at the start of each onDraw, so the view is drawn through this
     * transform.
     */
    public Matrix matrix;

    public ViewGroup originalParent;

    public View originalView;

    static {
        DEFAULT_FLAG = 0;
    }

    public GhostView(View view1) {
        super(view1.getContext());
        view = view1;
        // ViewGroups skip onDraw by default, so this is needed for the view to be drawn at all.
        // Turning off child clipping lets the drawn view extend past the ghost's bounds, and layer
        // type 2 is LAYER_TYPE_HARDWARE.
        setWillNotDraw(false);
        setClipChildren(false);
        setLayerType(2, null);
    }

    @Override
    public final void setOriginal(ViewGroup viewgroup, View view1) {
        originalParent = viewgroup;
        originalView = view1;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view1 = view;
        // setVisibility reads this tag to tell whether this ghost still owns the view.
        view1.setTag(R.id.ghost_view, this);
        view1.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        ViewVisibilityUtils.setTransitionVisibility(view1, 4);
        // Redrawing the parent makes the hidden original disappear from its old place right away.
        if(view1.getParent() != null)
            ((View)view1.getParent()).invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        View view1 = view;
        view1.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        // The view is made visible (0) again before the tag is cleared, so a ghost being detached
        // never leaves the original hidden.
        ViewVisibilityUtils.setTransitionVisibility(view1, 0);
        view1.setTag(R.id.ghost_view, null);
        if(view1.getParent() != null)
            ((View)view1.getParent()).invalidate();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        AdUtils.setReorderBarrier(canvas, true);
        canvas.setMatrix(matrix);
        View view1 = view;
        // make the original visible just long enough to draw it here
        ViewVisibilityUtils.setTransitionVisibility(view1, 0);
        view1.invalidate();
        // The view is hidden again before drawChild, so it stays invisible in its own parent while
        // it is painted here.
        ViewVisibilityUtils.setTransitionVisibility(view1, 4);
        drawChild(canvas, view1, getDrawingTime());
        AdUtils.setReorderBarrier(canvas, false);
    }

    @Override
    public final void onLayout(boolean flag, int i, int j, int k, int l) {
    }

    @Override
    public final void setVisibility(int i) {
        super.setVisibility(i);
        View view1 = view;
        // If another ghost has since taken the tag, this call leaves the wrapped view alone.
        if((GhostView)view1.getTag(R.id.ghost_view) == this) {
            int j;
            // For example, a ghost set to VISIBLE (0) hides the original (4), while a ghost set to
            // INVISIBLE or GONE makes it visible (0).
            if(i == 0)
                j = 4;
            else
                j = 0;
            ViewVisibilityUtils.setTransitionVisibility(view1, j);
        }
    }
}

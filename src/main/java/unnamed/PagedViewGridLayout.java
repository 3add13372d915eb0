package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * A page of the edit-mode widget list: the widget previews in a grid of cellCountX x cellCountY.
 * A listener set with setOnLayoutListener runs once, after the next layout, when the cells have
 * their sizes.
 */
public class PagedViewGridLayout extends GridLayout {
    public int cellCountX;
    public int cellCountY;
    public Runnable onLayoutListener;

    public PagedViewGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getCellCountX() {
        return cellCountX;
    }

    public int getCellCountY() {
        return cellCountY;
    }

    public void setOnLayoutListener(Runnable listener) {
        this.onLayoutListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable listener = this.onLayoutListener;
        if (listener != null) {
            this.onLayoutListener = null;
            listener.run();
        }
    }

    public void removeAllViewsOnPage() {
        removeAllViews();
        this.onLayoutListener = null;
        setLayerType(LAYER_TYPE_NONE, null);
    }

    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }

    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        super.setChildrenDrawingCacheEnabled(enabled);
    }
}

/*
 * Gives launcher view fields to property animators through one class, with the type number picking
 * the field. get and set switch on the same numbers, and any number without a case throws.
 */
package unnamed;

import android.util.Property;

import com.r.launcher.PageIndicator;
import com.r.launcher.views.RecyclerViewFastScroller;

/**
 * An animatable property of the launcher's views, picked by type: 0 a view's scale (x and y
 * together), 9 the page indicator's dot
 * alpha, 10 its drawn page count, 11 its total scroll, 12 the fast scroller's track width.
 */
public final class AnimProperty extends Property {
    public final int type;

    /**
     * valueType must match the box that set casts to: Float for types 0 and 10, and Integer for 9,
     * 11 and 12. A mismatch ends in a ClassCastException on the first frame.
     */
    public AnimProperty(String name, int type, Class valueType) {
        super(valueType, name);
        this.type = type;
    }

    @Override
    public Object get(Object object) {
        switch (type) {
            case 0:
                // Only the x scale is read, though set writes both axes. An unevenly scaled view
                // therefore starts its animation from its x value.
                return ((android.view.View) object).getScaleX();
            case 9:
                return ((PageIndicator) object).metaballAlpha;
            case 10:
                return ((PageIndicator) object).animatedPageCount;
            case 11:
                return ((PageIndicator) object).totalScroll;
            case 12:
                return ((RecyclerViewFastScroller) object).trackWidth;
            default:
                throw new UnsupportedOperationException("no getter for property type " + type);
        }
    }

    @Override
    public void set(Object object, Object value) {
        switch (type) {
            case 0:
                ((android.view.View) object).setScaleX((Float) value);
                ((android.view.View) object).setScaleY((Float) value);
                return;
            case 9:
                ((PageIndicator) object).setMetaballAlpha((Integer) value);
                return;
            case 10: {
                PageIndicator indicator = (PageIndicator) object;
                indicator.animatedPageCount = (Float) value;
                // The field is written directly rather than through a setter, so invalidate is
                // what makes the indicator redraw with the new count.
                indicator.invalidate();
                return;
            }
            case 11: {
                PageIndicator indicator = (PageIndicator) object;
                indicator.totalScroll = (Integer) value;
                // For the same reason, the scroll offset needs an explicit redraw.
                indicator.invalidate();
                return;
            }
            case 12:
                // The width goes through the scroller's static updater instead of a plain field
                // write, unlike the getter, which reads trackWidth directly.
                RecyclerViewFastScroller.updateTrackWidth((RecyclerViewFastScroller) object, (Integer) value);
                return;
            default:
                throw new UnsupportedOperationException("no setter for property type " + type);
        }
    }
}

package unnamed;

import android.util.Property;

import com.r.launcher.PageIndicator;
import com.r.launcher.views.RecyclerViewFastScroller;

/**
 * An animatable value of a launcher view, picked by kind: 9 the page indicator line's alpha, 10
 * its animated page count, 11 its total scroll, 12 the fast scroller's track width. Kinds 15 and
 * 16 (Axis) name no value of their own: reading gives null and writing does nothing.
 */
public final class AnimProperty extends Property {
    public final int kind;

    public AnimProperty(String name, int kind, Class type) {
        super(type == null ? Object.class : type, name);
        this.kind = kind;
    }

    @Override
    public Object get(Object object) {
        switch (this.kind) {
            case 9:
                return ((PageIndicator) object).linePaint.getAlpha();
            case 10:
                return ((PageIndicator) object).animatedPageCount;
            case 11:
                return ((PageIndicator) object).totalScroll;
            case 12:
                return ((RecyclerViewFastScroller) object).trackWidth;
            default:
                return null;
        }
    }

    @Override
    public void set(Object object, Object value) {
        switch (this.kind) {
            case 9:
                ((PageIndicator) object).linePaint.setAlpha((Integer) value);
                ((PageIndicator) object).invalidate();
                return;
            case 10:
                ((PageIndicator) object).animatedPageCount = (Float) value;
                ((PageIndicator) object).invalidate();
                return;
            case 11:
                ((PageIndicator) object).totalScroll = (Integer) value;
                ((PageIndicator) object).invalidate();
                return;
            case 12:
                RecyclerViewFastScroller.updateTrackWidth((RecyclerViewFastScroller) object, (Integer) value);
                return;
            default:
        }
    }
}

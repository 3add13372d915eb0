/*
 * Base for a row element built from a SliceItem. setSliceItem stores the item and looks up its
 * optional color, layout-direction and content-description children, and subclasses supply
 * measure. The no-argument constructor leaves every field null until setSliceItem is called.
 */
package unnamed;

import android.util.LayoutDirection;

import androidx.slice.SliceItem;

public abstract class SliceRowItem {
    public SliceItem sliceItem;
    public int mode;
    public SliceItem contentDescriptionItem;

    public SliceItem layoutDirectionItem;
    public SliceItem colorItem;

    public abstract int measure(MeasureConstraints constraints, MeasureContext context);

    public SliceRowItem( SliceItem sliceItem, int mode) {
        setSliceItem(sliceItem);
        this.mode = mode;
    }

    public SliceRowItem() {
    }

    /**
     * sliceItem must be non-null, because its b field is read at once.
     */
    public final void setSliceItem(SliceItem sliceItem) {
        this.sliceItem = sliceItem;
        // Color and layout direction are looked up only when b is "slice" or "action"; otherwise
        // those fields keep their earlier values.
        if ("slice".equals(sliceItem.b) || "action".equals(sliceItem.b)) {
            colorItem = GeneralUtils.findDirectChildItem(sliceItem.getSlice(), "int", "color", null);
            layoutDirectionItem = GeneralUtils.findDirectChildItem(
                    sliceItem.getSlice(), "int", "layout_direction", null);
        }
        contentDescriptionItem = GeneralUtils.findChildItemByType(
                sliceItem, "text", "content_description");
    }

    /**
     * Returns the stored value only if it is LTR, RTL, INHERIT or LOCALE; any other value, for
     * example 7, or a missing item, yields -1.
     */
    public final int getLayoutDirection() {
        if (this.layoutDirectionItem != null) {
            int type = this.layoutDirectionItem.getInt();
            int layoutDirection = -1;
            switch (type) {
                case LayoutDirection.LTR:
                case LayoutDirection.RTL:
                case LayoutDirection.INHERIT:
                case LayoutDirection.LOCALE:
                    layoutDirection = type;
                    break;
            }
            return layoutDirection;
        } else {
            return -1;
        }
    }


}

/*
 * Value object describing one laid-out item: its decoder, adapter position, view type, selection
 * flag and bounding rectangle. equals compares all five fields, while hashCode uses only item,
 * position and viewType. Objects that are equal therefore always share a hash, and items that
 * differ only in selection or bounds land in the same bucket.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Objects;

public final class ItemBounds {
    public final Rect bounds;
    public final RegionDecoder item;
    public final int position;
    public final boolean selected;
    public final int viewType;

    public ItemBounds(RegionDecoder regionDecoder, int position, int viewType, boolean selected, Rect rect) {
        this.item = regionDecoder;
        this.position = position;
        this.viewType = viewType;
        this.selected = selected;
        this.bounds = rect;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameSelection;
        // Null and objects of other types fall through to the final false.
        if (obj instanceof ItemBounds) {
            ItemBounds itemBounds = (ItemBounds) obj;
            RegionDecoder regionDecoder = this.item;
            RegionDecoder regionDecoder2 = itemBounds.item;
            if (Objects.equals(regionDecoder, regionDecoder2)) {
                int otherPosition = itemBounds.position;
                int ownPosition = this.position;
                if (otherPosition == ownPosition) {
                    int otherViewType = itemBounds.viewType;
                    int ownViewType = this.viewType;
                    if (otherViewType == ownViewType) {
                        boolean otherSelected = itemBounds.selected;
                        boolean ownSelected = this.selected;
                        // Selection must match before the rectangles are compared. Objects.equals
                        // lets two null bounds count as equal.
                        if (otherSelected == ownSelected) {
                            sameSelection = true;
                        } else {
                            sameSelection = false;
                        }
                        boolean result = true;
                        if (sameSelection) {
                            Rect rect = this.bounds;
                            Rect rect2 = itemBounds.bounds;
                            boolean equals = Objects.equals(rect, rect2);
                            if (equals) {
                                return result;
                            }
                        }
                        // Reached when the selection flags differ or the bounds differ.
                        result = false;
                        return result;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The ints are boxed because Objects.hash takes Object varargs.
        Integer boxedPosition = this.position;
        Integer boxedViewType = this.viewType;
        return Objects.hash(this.item, boxedPosition, boxedViewType);
    }
}

/*
 * Reads one Variant element of a ConstraintLayout states XML into a layout id, an optional
 * ConstraintSet and four dimension bounds. isWithinBounds then tests a width and height against
 * whichever bounds were given. Attributes are handled in the order the TypedArray reports them,
 * and unknown indices are only logged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class ConstraintLayoutStateItem {
    /**
     * NaN marks a bound as not given, and isWithinBounds skips every NaN bound.
     */
    public float maxWidth = Float.NaN;
    public float minWidth = Float.NaN;
    public float maxHeight = Float.NaN;
    public float minHeight = Float.NaN;
    public int layoutId = -1;
    public ConstraintSet constraintSet = null;

    public ConstraintLayoutStateItem(Context context, XmlResourceParser parser) {
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), androidx.constraintlayout.widget.R.styleable.Variant);
        int indexCount = array.getIndexCount();

        for(int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);
            // Index 0 is the layout reference. If it names a resource of type "layout", that
            // layout is inflated without a parent and cloned into a new ConstraintSet. The
            // inflated root must be a ConstraintLayout, or the cast throws ClassCastException.
            if (index == 0) {
                this.layoutId = array.getResourceId(index, this.layoutId);
                String typeName = context.getResources().getResourceTypeName(this.layoutId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(typeName)) {
                    ConstraintSet set = new ConstraintSet();
                    this.constraintSet = set;
                    set.clone((ConstraintLayout)LayoutInflater.from(context).inflate(this.layoutId, null));
                }
            } else if (index == 1) {
                this.minHeight = array.getDimension(index, this.minHeight);
            } else if (index == 2) {
                this.minWidth = array.getDimension(index, this.minWidth);
            } else if (index == 3) {
                this.maxHeight = array.getDimension(index, this.maxHeight);
            } else if (index == 4) {
                this.maxWidth = array.getDimension(index, this.maxWidth);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }

        // The TypedArray goes back to the system here, so it must not be read after this line.
        array.recycle();
    }

    /**
     * Returns false at the first given bound that fails, checked in the order maxWidth, minWidth,
     * maxHeight, minHeight. Example: with only maxWidth = 100, width 80 returns false while width
     * 120 passes every NaN check and returns true.
     */
    public final boolean isWithinBounds(float width, float height) {
        return !Float.isNaN(this.maxWidth) && width < this.maxWidth ? false : (!Float.isNaN(this.minWidth) && height < this.minWidth ? false : (!Float.isNaN(this.maxHeight) && width > this.maxHeight ? false : Float.isNaN(this.minHeight) || !(height > this.minHeight)));
    }
}

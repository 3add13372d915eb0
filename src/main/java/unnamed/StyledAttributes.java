/*
 * Holds two values read from a view's styled attributes, index 0 as the enabled flag and index 2
 * as the mode, defaulting to false and -1.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class StyledAttributes {
    public final int mode;
    public boolean enabled = false;

    public StyledAttributes(View view, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray =
                view.getContext()
                        .obtainStyledAttributes(
                                attributeSet, AttrIds.ATTRS_QUAD, defStyleAttr, 0);
        this.enabled = typedArray.getBoolean(0, false);
        this.mode = typedArray.getInt(2, -1);
        typedArray.recycle();
    }

    /**
     * Form with no attributes: mode -1, enabled false.
     */
    public StyledAttributes() {
        this.mode = -1;
    }
}

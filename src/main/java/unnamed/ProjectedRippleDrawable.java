/*
 * Ripple drawable with a black ripple color and, when hasMask is set, a white mask. Without a mask
 * it reports itself as projected only while getDirtyBounds runs, so the base bounds computation
 * sees a projected ripple; at all other times isProjected returns false.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import java.lang.reflect.Method;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public static Method projectedMethod;
    public static boolean reflectionChecked;
    public PackedColor owner;
    public Integer color;
    public final boolean hasMask;
    public boolean projected;

    public ProjectedRippleDrawable(boolean hasMask) {
        super(ColorStateList.valueOf(Color.BLACK), null, hasMask ? new ColorDrawable(Color.WHITE) : null);
        this.hasMask = hasMask;
    }

    @Override
    public final Rect getDirtyBounds() {
        if (!hasMask) {
            projected = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Reset every time, so isProjected is false outside this call, including when hasMask was
        // true.
        projected = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        return projected;
    }
}

/*
 * Extends StyledAttributes with the src and background resource ids read from an ImageView's
 * attributes. Each id is kept only when getResourceId accepts it, and is otherwise 0.
 */
package unnamed;

import android.util.AttributeSet;
import android.widget.ImageView;

public final class GifImageViewAttrs extends StyledAttributes {
    public final int backgroundResId;
    public final int srcResId;

    public static int getResourceId(ImageView view, AttributeSet attrs, boolean src) {
        // Reads android:src when src is true and android:background otherwise, with 0 when the
        // attribute is absent.
        int resourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                src ? "src" : "background", 0);
        // The id is returned only if it is positive, its resource type name is in f.a and f.c
        // returns false; every other case gives 0.
        if (resourceId > 0 && (pl.droidsonroids.gif.f.a.contains(view.getResources().getResourceTypeName(resourceId))) && !pl.droidsonroids.gif.f.c(view, src, resourceId)) {
            return resourceId;
        }
        return 0;
    }

    
    /**
     * The no-argument form sets both ids to 0 and reads no attributes.
     */
    public GifImageViewAttrs() {
        this.srcResId=0;
        this.backgroundResId=0;
    }

    
    public GifImageViewAttrs(ImageView view, AttributeSet attrs, int defStyle) {
          super(view, attrs, defStyle);
        this.srcResId = getResourceId(view, attrs, true);
        this.backgroundResId = getResourceId(view, attrs, false);
    }
}

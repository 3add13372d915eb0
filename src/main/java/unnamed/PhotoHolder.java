package unnamed;

import android.graphics.Point;

/** A picture whose size is measured off the main thread (IconLoadTask2 kind 12). */
public abstract class PhotoHolder {
    /** The picture's size; null when it is not known (the view's own size is used). */
    public abstract Point getSize();
}

package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;

/** Wallpaper image stored as a drawable resource. */
public final class ResourceBitmapSource extends LoadResult {
    public final Resources resources;
    public final int resourceId;

    public ResourceBitmapSource(Resources resources, int resourceId) {
        this.resources = resources;
        this.resourceId = resourceId;
    }

    @Override
    public InputStream openStream() {
        return resources.openRawResource(resourceId);
    }

    /** Resources carry no orientation of their own: they are drawn upright. */
    public int getRotation(Context context) {
        return 0;
    }
}

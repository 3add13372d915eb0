package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

/** A picture at url, fetched through Glide the first time its size is asked for (IconLoadTask2 kind 12). */
public final class GlideHolder extends PhotoHolder {
    public final Context context;
    public final String url;
    public Bitmap bitmap;

    public GlideHolder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public Point getSize() {
        return bitmap == null ? null : new Point(bitmap.getWidth(), bitmap.getHeight());
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** File helpers of the widget-box providers. */
public final class CoroutineDispatchKt {

    /** Decodes the image file at path; null when it is missing or no image. */
    public static Bitmap loadBitmapFromFile(Context context, String path) {
        return BitmapFactory.decodeFile(path);
    }
}

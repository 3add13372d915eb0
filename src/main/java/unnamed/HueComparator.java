package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Comparator;

/**
 * Orders a folder's shortcuts by the hue of their icon's average colour, so that an expanded
 * folder shows its icons as a colour run. kind and order come from the caller (3, 0: by hue,
 * rising); items without an icon go last.
 */
public final class HueComparator implements Comparator {
    public final int kind;
    public final int order;

    public HueComparator(int kind, int order) {
        this.kind = kind;
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = Float.compare(hue(((ShortcutInfo2) a).iconBitmap), hue(((ShortcutInfo2) b).iconBitmap));
        return order == 0 ? result : -result;
    }

    /** The hue (0..360) of the bitmap scaled to one pixel; 361 without a bitmap. */
    public static float hue(Bitmap bitmap) {
        if (bitmap == null) {
            return 361f;
        }
        Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        float[] hsv = new float[3];
        Color.colorToHSV(pixel.getPixel(0, 0), hsv);
        return hsv[0];
    }
}

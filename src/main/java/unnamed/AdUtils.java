package unnamed;

import android.graphics.Bitmap;

/**
 * Ad configuration and the bitmap helpers the ad screens share. configUrl names the remote ad
 * config of this build; adConfig holds the last config text read, guarded by configLock.
 */
public final class AdUtils {
    public static String configUrl = "";
    public static final Object configLock = new Object();
    public static String adConfig = "";

    private AdUtils() {
    }

    /**
     * Blurs the bitmap by running a box blur of the given radius across rows and then columns.
     * With canReuseInBitmap the source is blurred in place, else a copy is.
     */
    public static Bitmap fastBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        boxBlur(pix, w, h, radius, true);
        boxBlur(pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] pix, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = pix[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[i] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
            for (int i = 0; i < len; i++) {
                pix[horizontal ? line * w + i : i * w + line] = out[i];
            }
        }
    }
}

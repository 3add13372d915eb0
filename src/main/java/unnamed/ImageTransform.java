package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap shaping for the photo widgets: the photo slots crop their pictures to the slot's aspect
 * ratio, and count-down style 6 shows its photo with rounded corners.
 */
public final class ImageTransform {
    private ImageTransform() {
    }

    /**
     * Cuts the centre of bitmap to width:height = ratio and scales it to width pixels wide (a
     * third of the widget for the photo slots); e.g. ratio 0.5 and width 300 give 300x600.
     */
    public static Bitmap cropToAspect(Bitmap bitmap, float ratio, float width) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = Math.round(w / ratio);
        if (cropH > h) {
            cropH = h;
            cropW = Math.round(h * ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        int outW = Math.max(1, Math.round(width));
        int outH = Math.max(1, Math.round(width / ratio));
        return Bitmap.createScaledBitmap(cropped, outW, outH, true);
    }

    /** Returns a copy of bitmap with its corners rounded by an eighth of its shorter side. */
    public static Bitmap applyTransform(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(w, h) / 8.0F;
        new Canvas(out).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return out;
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Bitmap helpers of the widget-box providers. The rounding names all cut the bitmap's corners by the
 * radius dimension given (BitmapScaler.roundCorners).
 */
public final class BitmapUtils4 {

    public static Bitmap roundCorners(int radiusRes, Context context, Bitmap bitmap) {
        return BitmapScaler.roundCorners(radiusRes, context, bitmap);
    }

    public static Bitmap createRoundedBitmap(int radiusRes, Context context, Bitmap bitmap) {
        return bitmap == null ? null : roundCorners(radiusRes, context, bitmap);
    }

    /** Decodes the drawable resId and rounds it by radiusRes; null when the resource is no bitmap. */
    public static Bitmap loadScaledBitmap(Context context, int resId, int radiusRes) {
        return BitmapScaler.createRoundedBitmap(context, resId, radiusRes);
    }

    /** A copy of bitmap with every opaque pixel painted color (alpha kept). */
    public static Bitmap tint(Bitmap bitmap, int color) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /**
     * Cuts source to the shape of mask: source is scaled to the mask's size and kept only where the
     * mask is opaque. Without a mask, a copy of source comes back.
     */
    public static Bitmap applyMask(Bitmap source, Bitmap mask) {
        if (mask == null) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap out = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()), new Rect(0, 0, mask.getWidth(), mask.getHeight()), paint);
        return out;
    }

    /** A drawable of bitmap with every corner rounded by the radius dimension radiusRes (WeatherWidgetView3). */
    public static ClippedBitmapDrawable createRoundedDrawable(int radiusRes, Context context, Bitmap bitmap) {
        ClippedBitmapDrawable drawable = new ClippedBitmapDrawable(com.google.android.material.shape.ShapeAppearanceModel.builder()
                .setAllCornerSizes((float) context.getResources().getDimensionPixelSize(radiusRes)).build());
        drawable.bitmap = bitmap;
        return drawable;
    }
}

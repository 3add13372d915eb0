package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.collection.widgetbox.widgets.BaseWidgets;

/**
 * Bitmaps for widget-box RemoteViews: rounded backgrounds, text drawn into a bitmap, and the small
 * solid dot that marks a date.
 */
public final class BitmapScaler {

    /** Rounds the corners by the dimension radiusRes (see BaseWidgets.roundCorners). */
    public static Bitmap roundCorners(int radiusRes, Context context, Bitmap bitmap) {
        return BaseWidgets.roundCorners(radiusRes, context, bitmap);
    }

    /** Decodes the drawable drawableRes and rounds its corners by radiusRes. */
    public static Bitmap createRoundedBitmap(Context context, int drawableRes, int radiusRes) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        if (bitmap == null) {
            return null;
        }
        return roundCorners(radiusRes, context, bitmap);
    }

    /** Draws text in one line at textSize px, in color and typeface (null: the default). */
    public static Bitmap textBitmap(int textSize, int color, Typeface typeface, String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
        return bitmap;
    }

    /** A filled circle in color, 30dp across, drawn behind the current date. */
    public static Bitmap createColorBitmap(int color, Context context) {
        int size = Math.max(1, Math.round(30 * context.getResources().getDisplayMetrics().density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }
}

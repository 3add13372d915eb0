/*
 * Paints the desktop search bar background from its public style, color and logo fields, which
 * draw reads on each call. The constructor resolves the logo array into resource ids once and, for
 * a valid logo index, turns that logo into a bitmap with drawableToBitmap. Draw then picks the
 * corner radius, fill or outline, and for styles 3 and 4 places the logo at the start.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.r.launcher.cool.R;

/**
 * The background of the desktop search bar in one of the search bar styles: 0 rectangle, 1 round,
 * 2 rectangular outline, 3 rectangle and 4 round with the logo drawn at the start, 5 no background.
 * The colour fills the bar (or draws the outline of style 2).
 */
public class SearchBarDrawable extends Drawable {
    public final Context context;
    public int style;
    public int color;
    public int logoIndex;
    public final int[] logoResIds;
    public Bitmap logoBitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SearchBarDrawable(Context context, int style, int color, int logoIndex) {
        this.context = context;
        this.style = style;
        this.color = color;
        this.logoIndex = logoIndex;
        // The typed array holds drawable references, so each entry is read as a resource id; an
        // entry that is not a resource gives 0, and the array is recycled once the ids are copied
        // out.
        TypedArray logos = context.getResources().obtainTypedArray(R.array.pref_search_logo);
        logoResIds = new int[logos.length()];
        for (int i = 0; i < logoResIds.length; i++) {
            logoResIds[i] = logos.getResourceId(i, 0);
        }
        logos.recycle();
        // An index outside the array, or an entry that resolved to 0, leaves logoBitmap null, and
        // draw then shows no logo.
        if (logoIndex >= 0 && logoIndex < logoResIds.length && logoResIds[logoIndex] != 0) {
            logoBitmap = drawableToBitmap(ContextCompat.getDrawable(context, logoResIds[logoIndex]));
        }
    }

    /** Draws a drawable into a new bitmap of its size (1 x 1 when it has none). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap rather than a copy, so no new bitmap is made
        // in that case.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic sizes are -1 for drawables without one, so the floor of 1 keeps createBitmap
        // from getting a size below 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (style == 5) {
            return;
        }
        Rect bounds = getBounds();
        rect.set(bounds);
        // Styles 1 and 4 use half the height as the corner radius, which makes the ends fully
        // round; the rest use an eighth, so a 48 px bar gets a 6 px radius.
        float radius = style == 1 || style == 4 ? bounds.height() / 2f : bounds.height() / 8f;
        paint.setColor(color);
        if (style == 2) {
            float stroke = Math.max(1f, bounds.height() / 24f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            // The stroke is centred on the rectangle edge, so insetting by half its width keeps it
            // inside the bounds; a 48 px bar gets a 2 px stroke inset 1 px.
            rect.inset(stroke / 2, stroke / 2);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
        if ((style == 3 || style == 4) && logoBitmap != null) {
            // The logo is half the bar height, set in from the start by a quarter of the height
            // and centred vertically; on a 48 px bar it is 24 px, 12 px from the left and top.
            int size = bounds.height() / 2;
            int left = bounds.left + bounds.height() / 4;
            int top = bounds.top + (bounds.height() - size) / 2;
            canvas.drawBitmap(logoBitmap, null, new Rect(left, top, left + size, top + size), null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

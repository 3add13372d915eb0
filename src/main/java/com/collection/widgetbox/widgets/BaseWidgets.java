/*
 * Base for the home-screen widget providers: holds the text color palette that stored font_color
 * indices refer to, helpers that load a named drawable and round a bitmap's corners, and delete
 * handling that CointossWidget and DigitalwheelWidget extend through super.onDeleted.
 */
package com.collection.widgetbox.widgets;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.r.launcher.cool.R;

public class BaseWidgets extends AppWidgetProvider {
    /**
     * Twenty ARGB colors indexed by a stored font_color from 0 to 19.
     */
    public final int[] colorPalette = {-1, -16777216, -103573, -98481, -6335957, -23294, -2838729, -331052, -15104, -15145338, -8855665, -12997463, -16718081, -14774273, -12163140, -8625922, -3904018, -553037, -1117194, -5657683};

    /**
     * Paints a black rounded rectangle with the given radius resource, then draws the bitmap with
     * SRC_IN so only pixels inside that shape stay and the corners turn transparent. Any exception
     * returns the input bitmap unchanged.
     */
    public static Bitmap roundCorners(int radiusRes, Context context, Bitmap bitmap) {
        try {
            Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            float dimensionPixelSize = context.getResources().getDimensionPixelSize(radiusRes);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawRoundRect(rectF, dimensionPixelSize, dimensionPixelSize, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
            return rounded;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * The named drawable must be a BitmapDrawable, or the cast fails; its bitmap is rounded by
     * dp_20.
     */
    public static Bitmap loadDrawableBitmap(Context context, String name) {
        return roundCorners(R.dimen.dp_20, context, ((BitmapDrawable) context.getResources().getDrawable(context.getResources().getIdentifier(name, "drawable", context.getPackageName()), null)).getBitmap());
    }

    public static Drawable loadDrawable(Context context, String name) {
        return context.getResources().getDrawable(context.getResources().getIdentifier(name, "drawable", context.getPackageName()), null);
    }

    /**
     * -1 passes through as the no-color value; any other value must be a valid palette index.
     */
    public final int getPaletteColor(int i) {
        if (i != -1) {
            return this.colorPalette[i];
        }
        return -1;
    }

    /**
     * Removes each widget's widget_name_ entry with a synchronous commit, then sends
     * widget_deleted only within this app's package.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        for (int i = 0; i < appWidgetIds.length; i++) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove("widget_name_" + appWidgetIds[i]).commit();
        }
        Intent intent = new Intent("widget_deleted");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}

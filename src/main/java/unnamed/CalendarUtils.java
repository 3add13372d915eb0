package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;

/** Names and day pictures for the calendar widgets. */
public final class CalendarUtils {
    /** Indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first). */
    public static final String[] WEEK_DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /** Indexed by Calendar.MONTH (January is 0). */
    public static final String[] MONTH_NAMES = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    /** Column heads of the month grids, Sunday first. */
    public static final String[] weekDayNames = {"S", "M", "T", "W", "T", "F", "S"};

    /** Days in month (0..11, as Calendar.MONTH gives it, which is what CalendarGridFactory passes) of year. */
    public static int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Today's picture: the week day above the date, inside a ring of textColor. */
    public static Bitmap makeCircleBitmap(Context context, String weekDay, String date, int textColor) {
        float d = context.getResources().getDisplayMetrics().density;
        int size = Math.max(1, Math.round(56 * d));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2 * d);
        ring.setColor(textColor);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2 * d, ring);
        drawTwoLines(canvas, size, size, weekDay, date, textColor, 11 * d, 18 * d);
        return bitmap;
    }

    /** A neighbour day's picture: the week day above the date. */
    public static Bitmap makeSmallBitmap(Context context, String weekDay, String date, int textColor) {
        float d = context.getResources().getDisplayMetrics().density;
        int w = Math.max(1, Math.round(36 * d));
        int h = Math.max(1, Math.round(44 * d));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawTwoLines(new Canvas(bitmap), w, h, weekDay, date, textColor, 10 * d, 14 * d);
        return bitmap;
    }

    private static void drawTwoLines(Canvas canvas, int w, int h, String top, String bottom, int color, float topSize, float bottomSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(topSize);
        canvas.drawText(top, w / 2f, h / 2f - 2, paint);
        paint.setTextSize(bottomSize);
        canvas.drawText(bottom, w / 2f, h / 2f + bottomSize, paint);
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.preference.PreferenceManager;

import java.util.Calendar;

/**
 * The Bezier clock: HH:MM drawn as strokes of cubic Bezier curves, each digit morphing into the
 * next during the last half second before it changes. clockColor, scale (0 small, 1 medium,
 * 2 large) and the position of its centre (positionX, positionY as shares of the screen) come from
 * the clock settings; updateMatrix applies a change of size or position.
 */
public final class ClockLiveEffect extends AnimatedView {
    /** Each digit: five points in a 1 x 1.6 box, joined by four curves. */
    static final float[][] DIGITS = {
            {0f, 0f, 1f, 0f, 1f, 1.6f, 0f, 1.6f, 0f, 0f},
            {0.25f, 0.3f, 0.6f, 0f, 0.6f, 0.8f, 0.6f, 1.2f, 0.6f, 1.6f},
            {0f, 0.2f, 1f, 0f, 1f, 0.7f, 0f, 1.6f, 1f, 1.6f},
            {0f, 0f, 1f, 0.3f, 0.3f, 0.8f, 1f, 1.3f, 0f, 1.6f},
            {0.8f, 1.6f, 0.8f, 0f, 0f, 1.1f, 0.5f, 1.1f, 1f, 1.1f},
            {1f, 0f, 0f, 0f, 0f, 0.7f, 1f, 1.1f, 0f, 1.6f},
            {1f, 0f, 0f, 0.6f, 0.2f, 1.6f, 1f, 1.2f, 0.1f, 0.9f},
            {0f, 0f, 1f, 0f, 0.7f, 0.6f, 0.45f, 1.1f, 0.3f, 1.6f},
            {0f, 0f, 1f, 0f, 0f, 1.6f, 1f, 1.6f, 0f, 0f},
            {1f, 0.7f, 0f, 0.7f, 0f, 0f, 1f, 0f, 0.9f, 1.6f}
    };
    static final float[] SIZES = {0.6f, 1.0f, 1.4f};

    public Context context;
    public final Paint paint;
    public int clockColor;
    public int scale;
    public float positionX;
    public float positionY;
    public int screenWidth;
    public int screenHeight;
    public final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final float[] points = new float[10];

    public ClockLiveEffect(Context context) {
        this.context = context;
        this.clockColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_live_effect_clock_color", -1);
        this.scale = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_live_effect_clock_size", 1);
        this.positionX = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_live_effect_clock_position_x", 0.5f);
        this.positionY = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_live_effect_clock_position_y", 0.08f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(clockColor);
    }

    /**
     * Unit digits are 1 wide with a gap of 0.4, five places wide with the colon: the clock is
     * 5.6 units wide. A unit is a twelfth of the screen width at medium size.
     */
    public void updateMatrix() {
        int sizeIndex = Math.max(0, Math.min(SIZES.length - 1, scale));
        float unit = screenWidth / 12f * SIZES[sizeIndex];
        matrix.reset();
        matrix.postScale(unit, unit);
        matrix.postTranslate(screenWidth * positionX - 2.8f * unit, screenHeight * positionY);
        paint.setStrokeWidth(unit * 0.12f);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        updateMatrix();
    }

    /** The digit shape blended from digit a to b at t (0..1), into points. */
    static void morph(int a, int b, float t, float[] out) {
        for (int i = 0; i < out.length; i++) {
            out[i] = DIGITS[a][i] + (DIGITS[b][i] - DIGITS[a][i]) * t;
        }
    }

    private void addDigit(int digit, int next, float t, float x) {
        morph(digit, next, t, points);
        path.moveTo(x + points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            float x0 = x + points[i - 2], y0 = points[i - 1];
            float x1 = x + points[i], y1 = points[i + 1];
            // Control points pulled a quarter out of line make each stroke a soft curve.
            path.cubicTo(x0 + (x1 - x0) / 3f + (y1 - y0) * 0.15f, y0 + (y1 - y0) / 3f - (x1 - x0) * 0.15f,
                    x0 + (x1 - x0) * 2f / 3f + (y1 - y0) * 0.15f, y0 + (y1 - y0) * 2f / 3f - (x1 - x0) * 0.15f,
                    x1, y1);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (screenWidth == 0) {
            onSizeChanged(canvas.getWidth(), canvas.getHeight());
        }
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int millisLeft = (59 - now.get(Calendar.SECOND)) * 1000 + (1000 - now.get(Calendar.MILLISECOND));
        float t = millisLeft < 500 ? 1f - millisLeft / 500f : 0f;
        int nextMinute = (minute + 1) % 60;
        int nextHour = nextMinute == 0 ? (hour + 1) % 24 : hour;
        int[] digits = {hour / 10, hour % 10, minute / 10, minute % 10};
        int[] next = {nextHour / 10, nextHour % 10, nextMinute / 10, nextMinute % 10};
        float[] xs = {0f, 1.4f, 3.2f, 4.6f};
        path.reset();
        for (int i = 0; i < 4; i++) {
            addDigit(digits[i], next[i], digits[i] == next[i] ? 0f : t, xs[i]);
        }
        path.addCircle(2.7f, 0.5f, 0.06f, Path.Direction.CW);
        path.addCircle(2.7f, 1.1f, 0.06f, Path.Direction.CW);
        path.transform(matrix);
        canvas.drawPath(path, paint);
    }

    @Override
    public void release() {
        context = null;
    }
}

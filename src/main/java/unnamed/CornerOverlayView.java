package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Full-screen overlay of the rounded-corners tool: black fills outside a rounded rectangle, so the
 * screen's four corners look rounded. The radius (in dp) is "pref_corner_radius".
 */
public final class CornerOverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    public float radius;
    /** The overlay now on screen, if any (CornerController redraws it when the settings change). */
    public static java.lang.ref.WeakReference<CornerOverlayView> current = new java.lang.ref.WeakReference<>(null);

    public CornerOverlayView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        readRadius();
    }

    /** Takes the stored radius again; the corners are redrawn. */
    public void readRadius() {
        int dp = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_corner_radius", 0);
        radius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        current = new java.lang.ref.WeakReference<>(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (current.get() == this) {
            current.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawColor(Color.BLACK);
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(path, paint);
        paint.setXfermode(null);
    }
}

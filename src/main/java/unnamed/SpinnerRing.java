/*
 * A plain mutable holder: its user reads and writes every field directly, and the only logic is
 * the paint setup and color selection.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The state of SpinnerDrawable's ring: its paints, trims (fractions of a turn), rotation, colors
 * and arrow sizes.
 */
public final class SpinnerRing {
    public final RectF arcBounds = new RectF();
    public final Paint arcPaint = new Paint();
    public final Paint arrowPaint = new Paint();
    public final Paint circlePaint = new Paint();
    public float startTrim;
    public float endTrim;
    public float rotation;
    public float strokeWidth = 5.0F;
    public int[] colors;
    public int colorIndex;
    public int currentColor;
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    public boolean showArrow;
    public Path arrow;
    public float arrowScale = 1.0F;
    public float centerRadius;
    public int arrowWidth;
    public int arrowHeight;
    public int alpha = 255;

    public SpinnerRing() {
        // The arc is stroked as an outline within arcBounds, and its square caps extend past each
        // end of the arc by half the stroke width.
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        // Transparent, so the circle paint draws nothing until a color is given to it.
        circlePaint.setColor(Color.TRANSPARENT);
    }

    /**
     * colors must already be set and index must lie within it; otherwise this throws.
     */
    public void setColorIndex(int index) {
        colorIndex = index;
        currentColor = colors[index];
    }
}

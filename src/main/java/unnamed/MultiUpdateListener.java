/*
 * Animator update listener that applies one of four per-frame updates, chosen by kind. In each
 * mode target and argument are cast to the types that mode needs. Two modes pass the fraction into
 * a drawable or into a shared float and then redraw. The other two blend an outline's radius and
 * bounds between two stored sets of values, then invalidate the view that owns the outline.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.r.launcher.locker.LockPatternView;
import com.r.launcher.popup.ArrowPopup;

public final class MultiUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 0: spinner drawable, 1: lock pattern view, 2: arrow popup outline,
     * anything else: elevation outline of a view.
     */
    public final int kind;
    /**
     * Both fields are cast again on every frame, so an object of the wrong type for kind throws
     * ClassCastException on the first update.
     */
    public final Object               target;
    public final Object               argument;

    public MultiUpdateListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                // The value must be a Float. SpinnerDrawable.interpolateColor is applied to the
                // ring before applyProgress, and invalidateSelf then redraws.
                float value = (float) valueAnimator.getAnimatedValue();
                SpinnerDrawable.interpolateColor(value, (SpinnerRing) argument);
                ((SpinnerDrawable) target).applyProgress(value, (SpinnerRing) argument, false);
                ((SpinnerDrawable) target).invalidateSelf();
                break;
            // Parsing the text form accepts any numeric value, so an Integer 3 becomes 3.0, while
            // a non-numeric value throws NumberFormatException.
            case 1:
                ((kotlin.jvm.internal.Ref.FloatRef) argument).element = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
                ((LockPatternView) target).invalidate();
                break;
            case 2:
                // Fraction 0 gives cornerX and insetStart, and 1 gives cornerY and insetEnd. For
                // example, cornerX 0, cornerY 20 and fraction 0.25 give radius 5. Each bound is
                // truncated toward zero after blending.
                float value123 = (float) valueAnimator.getAnimatedValue();
                ((RoundOutlineProvider3) target).radius =
                        ((float) ((RoundOutlineProvider3) target).cornerX * (1 - value123)) + ((float) ((RoundOutlineProvider3) target).cornerY
                                * value123);
                ((RoundOutlineProvider3) target).bounds.left
                        = (int) (((RoundOutlineProvider3) target).insetStart.left * (1 - value123)
                        + ((RoundOutlineProvider3) target).insetEnd.left * value123);
                ((RoundOutlineProvider3) target).bounds.top
                        = (int) (((RoundOutlineProvider3) target).insetStart.top * (1 - value123)
                        + ((RoundOutlineProvider3) target).insetEnd.top * value123);
                ((RoundOutlineProvider3) target).bounds.right
                        = (int) (((RoundOutlineProvider3) target).insetStart.right * (1 - value123)
                        + ((RoundOutlineProvider3) target).insetEnd.right * value123);
                ((RoundOutlineProvider3) target).bounds.bottom
                        = (int) (((RoundOutlineProvider3) target).insetStart.bottom * (1 - value123)
                        + ((RoundOutlineProvider3) target).insetEnd.bottom * value123);
                ((ArrowPopup) argument).invalidateOutline();
                // The outline is always invalidated; the full invalidate is added only on systems
                // older than 5.1.
                if (!Utilities.isAndroid5_1OrLater) {
                    ((ArrowPopup) argument).invalidate();
                }
                break;
            default:
                // The radius blends minValue into maxValue, and the rect is a square of side 2 ×
                // radius centred on (paddingX, paddingY). For example, padding 50, 50 and radius
                // 10 give 40, 40, 60, 60.
                float pos = (float) valueAnimator.getAnimatedValue();
                ((ElevationOutlineProvider) target).radius =
                        (1 - pos) * ((ElevationOutlineProvider) target).minValue +
                                pos * ((ElevationOutlineProvider) target).maxValue;
                ((ElevationOutlineProvider) target).rect.left =
                        (int) (((ElevationOutlineProvider) target).paddingX - ((ElevationOutlineProvider) target).radius);
                ((ElevationOutlineProvider) target).rect.top =
                        (int) (((ElevationOutlineProvider) target).paddingY - ((ElevationOutlineProvider) target).radius);
                ((ElevationOutlineProvider) target).rect.right =
                        (int) (((ElevationOutlineProvider) target).paddingX + ((ElevationOutlineProvider) target).radius);
                ((ElevationOutlineProvider) target).rect.bottom =
                        (int) (((ElevationOutlineProvider) target).paddingY + ((ElevationOutlineProvider) target).radius);
                ((View) argument).invalidateOutline();
                // 在低版本系统中，invalidate 使outline无效
                if (!Utilities.isAndroid5_1OrLater) {
                    ((View) argument).invalidate();
                }
                break;
        }
    }

}

/*
 * Pinch-zooms the activity's preview view. onScaleBegin records the view's current scale and the
 * finger span. Each onScale then sets both axes to that start scale plus half the span change,
 * counted in hundredths and clamped to 0.5–2.0, and shows the result as a percentage in the zoom
 * label.
 */
package unnamed;

import android.view.ScaleGestureDetector;
import android.widget.TextView;

import com.galnerel.edit.studio.MainActivity;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class ZoomGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

	public final MainActivity activity;

	public float startScale;

	public float startSpan;

	public ZoomGestureListener(MainActivity mainActivity) {
		this.activity = mainActivity;
		startScale = 1.0f;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {

        scaleGestureDetector.getClass();

		// The span change in pixels is halved and counted at 0.01 per pixel, then rounded to two
		// decimals. Spreading by 100 px adds 0.5, so a start of 1.0 gives 1.5 and 150 is sent to
		// the label with "%".
		float f = MathKt.roundToInt(((scaleGestureDetector.getCurrentSpan() - this.startSpan) / 2.0f) * 0.01f * 100.0f) * 0.01f;

		float coerceAtMost = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(this.startScale + f, 0.5f), 2.0f);

		this.activity.getBinding().previewView.setScaleX(coerceAtMost);
		this.activity.getBinding().previewView.setScaleY(coerceAtMost);

		TextView textView = this.activity.getBinding().zoomLabel;

		CommonUtils.setIndexedText(MathKt.roundToInt(coerceAtMost * 100.0f), "%", textView);
		return true;
	}

    @Override
	public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {

        scaleGestureDetector.getClass();

		this.startScale = this.activity.getBinding().previewView.getScaleX();
		this.startSpan = scaleGestureDetector.getCurrentSpan();
		return true;
	}

    @Override
	public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
		scaleGestureDetector.getClass();

	}

}

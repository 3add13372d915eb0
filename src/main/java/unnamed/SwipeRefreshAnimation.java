/*
 * One Animation whose mode picks what each frame does to a SwipeRefreshLayout: 0 grows progress
 * with f, 1 shrinks it, 2 moves the target while shrinking the ring, and other modes delegate to
 * e(f).
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
	public final int mode;
	public final SwipeRefreshLayout layout;

	public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int mode) {
		this.mode = mode;
		this.layout = swipeRefreshLayout;
	}

	@Override
	public final void applyTransformation(float f, Transformation transformation) {
		int mode = this.mode;
		SwipeRefreshLayout swipeRefreshLayout = this.layout;
		switch (mode) {
			case 0:
				swipeRefreshLayout.setAnimationProgress(f);
				return;
			case 1:
				swipeRefreshLayout.setAnimationProgress(1.0f - f);
				return;
			case 2:
				// Interpolates from v toward x minus |w|, and subtracting t's current top makes
				// the call a relative move; for example, v 0, target 100, f 0.5 and top 30 move by
				// 20.
				int targetTop =
					swipeRefreshLayout.x - Math.abs(swipeRefreshLayout.w);
				int from = swipeRefreshLayout.v;
				swipeRefreshLayout.setTargetOffsetTopAndBottom(
					((int) ((targetTop - from) * f) + from) -
					swipeRefreshLayout.t.getTop());
				h70 progress =
					swipeRefreshLayout.z;
				float scale = 1.0f - f;
				g70 ring =
					progress.a;
				// ring.p is written only when it changes, but the drawable is invalidated every
				// frame.
				if (scale != ring.p) {
					ring.p = scale;
				}
				progress.invalidateSelf();
				return;
			default:
				swipeRefreshLayout.e(f);
				return;
		}
	}
}

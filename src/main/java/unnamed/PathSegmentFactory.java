/*
 * Creates PathSpinAnimator particles linked to the shared pathBuilder holder, and each one
 * registers a fresh RectF in the holder's primary list.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;

public final class PathSegmentFactory extends DeviceUtils {
	public SwitchableHolder pathBuilder;

	@Override
	public final Particle createPath(int[] cx, int[] cy, int[] point, int alpha, int[] type) {
		SwitchableHolder switchableHolder = this.pathBuilder;
		PathSpinAnimator pathSegment = new PathSpinAnimator(cx, cy, point, alpha, type, true);
		pathSegment.bounds2 = switchableHolder;
		var boundsWith = new RectF();
		((ArrayList)switchableHolder.primary).add(boundsWith);
		// The segment keeps that same RectF as pathMeasure, so any change made through it is also
		// visible in the holder's list.
		pathSegment.pathMeasure = boundsWith;
		pathSegment.pathBounds = new RectF();

		return pathSegment;
	}
}

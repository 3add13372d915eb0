/*
 * Bundles a PathMeasureWrapper around a new PathMeasure with two PathFactory paths named input and
 * output caches, all created once in the constructor.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {
	public final PathWrapper inputCache;
	public final PathMeasureWrapper pathMeasure;
	public final PathWrapper outputCache;

	public PathMeasureHolder() {
		PathWrapper newInputCache = PathFactory.newPath();
		PathMeasureWrapper newPathMeasure = new PathMeasureWrapper(new PathMeasure());
		PathWrapper newOutputCache = PathFactory.newPath();
		this.inputCache = newInputCache;
		this.pathMeasure = newPathMeasure;
		this.outputCache = newOutputCache;
	}
}

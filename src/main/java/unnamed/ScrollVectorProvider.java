/*
 * One-method contract that returns a PointF vector for a given position.
 */
package unnamed;

import android.graphics.PointF;

public interface ScrollVectorProvider
{
	PointF computeScrollVectorForPosition(int position);
}

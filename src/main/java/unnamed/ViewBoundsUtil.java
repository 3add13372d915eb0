/*
 * Sets all four edges of a view in one call to View.setLeftTopRightBottom.
 */
package unnamed;

import android.view.View;

public abstract class ViewBoundsUtil {
	public static void setBounds(final View view, final int left, final int top, final int right, final int bottom) {
		view.setLeftTopRightBottom(left, top, right, bottom);
	}
}

/*
 * Abstract source of child views, looked up by int position.
 */
package unnamed;

import android.view.View;

public abstract class SlotContainer {
	public abstract View getChildView(final int p0);

	public abstract boolean hasChildren();
}

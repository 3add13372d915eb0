/*
 * Ignores every child add and remove; both callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class EmptyHierarchyListener implements ViewGroup.OnHierarchyChangeListener
{
	@Override
	public final void onChildViewAdded(final View view, final View child)
	{
	}
	
	@Override
	public final void onChildViewRemoved(final View view, final View child)
	{
	}
}

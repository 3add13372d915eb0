/*
 * FrameLayout that holds a view implementing CollapsibleActionView and passes expand and collapse
 * events on to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements ActionViewListener
{

	public final CollapsibleActionView actionView;

	public CollapsibleActionViewWrapper(View view)
	{
		super(view.getContext());
		// The cast runs before addView and throws ClassCastException if the view lacks
		// CollapsibleActionView.
		actionView = (CollapsibleActionView) view;
		addView(view);
	}

	@Override
	public void onActionViewExpanded()
	{
		actionView.onActionViewExpanded();
	}

	@Override
	public void onActionViewCollapsed()
	{
		actionView.onActionViewCollapsed();
	}
}

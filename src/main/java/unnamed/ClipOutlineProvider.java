/*
 * Fills a view's outline according to mode. Mode 2 copies the view's own stored outline, modes 0
 * and 1 give a fully transparent rectangle over the whole view, and any other mode uses an outline
 * built from the view's shape.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ClipOutlineProvider extends ViewOutlineProvider
{
	public final int mode;
	
	public ClipOutlineProvider(final int mode)
	{
		this.mode = mode;
	}
	
	@Override
	public final void getOutline(final View view, final Outline outline)
	{
		switch(this.mode)
		{
			case 2:
				// A view that is not an OutlineView, or one whose stored outline is null, leaves
				// the outline untouched.
				if(view instanceof OutlineView)
				{
					final Outline o = ((OutlineView) view).outline;
					if(o != null) outline.set(o);
				}
				break;
			case 1:
				outline.setRect(0, 0, view.getWidth(), view.getHeight());
				outline.setAlpha(0.0F);
				break;
			case 0:
				outline.setRect(0, 0, view.getWidth(), view.getHeight());
				outline.setAlpha(0.0F);
				break;
			default:
				// Any mode other than 0, 1 and 2 requires a ShapedView, and any other view fails
				// the cast.
				final Outline shapeOutline = ((ShapedView) view).shape.buildOutline();
				outline.set(shapeOutline);
		}
	}
}

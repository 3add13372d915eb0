/*
 * Passes a hotspot position to View.drawableHotspotChanged on the given view.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspotUtils
{

	public static void setHotspot(View view, float x, float y)
	{
		view.drawableHotspotChanged(x, y);
	}
}

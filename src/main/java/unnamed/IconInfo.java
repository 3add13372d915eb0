/*
 * Holds a package name, a label and an icon drawable; only the icon is not final and can be
 * replaced.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconInfo
{

	public final String packageName;
	public final String label;
	public Drawable icon;

	public IconInfo(Drawable icon, String label, String packageName)
	{
		this.icon = icon;
		this.packageName = packageName;
		this.label = label;
	}

}

/*
 * Static pass-throughs to platform calls that take a theme. They build a drawable from XML,
 * inflate an existing drawable in place, and read the configuration-change mask of a typed array.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableXmlCompat
{
	public static Drawable createDrawableFromXml(Resources res, XmlPullParser parser, AttributeSet attrs,
	                                             Resources.Theme theme) throws IOException, XmlPullParserException
	{
		return Drawable.createFromXmlInner(res, parser, attrs, theme);
	}

	public static int changingConfigurationsOf(TypedArray array)
	{
		// The returned bit mask marks the configuration changes that can alter the values read
		// from this array.
		return array.getChangingConfigurations();
	}

	public static void inflateDrawable(Drawable drawable, Resources res, XmlPullParser parser,
	                                   AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException
	{
		drawable.inflate(res, parser, attrs, theme);
	}
}

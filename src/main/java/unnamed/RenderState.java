/*
 * Drawing state made of a fill paint, a stroke paint, flags, two optional rects and text
 * attributes. The copy constructor gives the new state its own Paint objects and copies each rect
 * only when one is present; otherwise the rect stays null. It also clones the attributes, and if
 * cloning fails it logs the error and falls back to defaults instead of sharing the source's
 * object.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class RenderState
{
	public final Paint fillPaint;
	public final Paint strokePaint;
	public boolean hasFill;
	public boolean hasStroke;
	public boolean enabled;
	public MutableRect fillPattern;
	public MutableRect strokePattern;
	public final TextStyleConfig attributes;

	public RenderState(RenderState other)
	{
		this.hasFill = other.hasFill;
		this.hasStroke = other.hasStroke;
		this.fillPaint = new Paint(other.fillPaint);
		this.strokePaint = new Paint(other.strokePaint);
		// A null pattern in the source stays null in the copy.
		if(other.fillPattern != null) {
			this.fillPattern = new MutableRect(other.fillPattern);
		}
		if(other.strokePattern != null) {
			this.strokePattern = new MutableRect(other.strokePattern);
		}
		this.enabled = other.enabled;
		TextStyleConfig attributesCopy;
		try
		{
			attributesCopy = (TextStyleConfig)other.attributes.clone();
		}
		catch(CloneNotSupportedException e)
		{
			Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
			attributesCopy = TextStyleConfig.createDefault();
		}
		this.attributes = attributesCopy;
	}

	public RenderState()
	{
		this.fillPaint = new Paint();
		this.fillPaint.setFlags(193);
		this.fillPaint.setHinting(0);
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.fillPaint.setTypeface(Typeface.DEFAULT);
		// The stroke paint is set up like the fill paint except for its style.
		this.strokePaint = new Paint();
		this.strokePaint.setFlags(193);
		this.strokePaint.setHinting(0);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setTypeface(Typeface.DEFAULT);
		this.attributes = TextStyleConfig.createDefault();
	}
}

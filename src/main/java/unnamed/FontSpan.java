/*
 * Applies one font setting to a TextPaint, the same way for measuring and for drawing, so measured
 * and drawn text agree. With type 0 the value is used as a font feature settings string; with any
 * other type it is used as a Typeface. A value of the wrong class throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {

	public final int type;
	public final Object value;

	public FontSpan(Object font, int type) {
		this.type = type;
		value = font;
	}

	@Override
	public final void updateMeasureState(TextPaint p) {
		switch(type){
			case 0:
				p.setFontFeatureSettings((String) this.value);
				break;
			default:
				p.setTypeface(
						(Typeface) this.value);
		}
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		switch(type){
			case 0:
				ds.setFontFeatureSettings((String) this.value);
				break;
			default:
				ds.setTypeface((Typeface) this.value);
		}

	}
}

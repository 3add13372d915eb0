/*
 * Character span that sets the paint's underline and strike-through flags from its two booleans. A
 * false value clears that flag on the paint rather than leaving it as it was.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle
{
	public final boolean underline;
	public final boolean strikeThrough;
	
	public UnderlineStrikeSpan(final boolean underline, final boolean strikeThrough)
	{
		this.underline = underline;
		this.strikeThrough = strikeThrough;
	}
	
	@Override
	public final void updateDrawState(final TextPaint tp)
	{
		tp.setUnderlineText(this.underline);
		tp.setStrikeThruText(this.strikeThrough);
	}
}

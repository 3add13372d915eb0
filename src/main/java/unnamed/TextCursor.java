package unnamed;

import java.text.BreakIterator;
import java.text.StringCharacterIterator;
import java.util.Locale;

/**
 * Word boundaries over a text: the break iterator and the check that an offset lies within it.
 */
public final class TextCursor {
    public final BreakIterator breakIterator;
    private final int start;
    private final int end;

    public TextCursor(CharSequence text, Locale locale) {
        this.start = 0;
        this.end = text.length();
        this.breakIterator = BreakIterator.getWordInstance(locale);
        this.breakIterator.setText(new StringCharacterIterator(text.toString()));
    }

    public void checkOffset(int offset) {
        if (offset < start || offset > end) {
            throw new IllegalArgumentException("Invalid offset: " + offset + ". Valid range is [" + start + " , " + end + "]");
        }
    }
}

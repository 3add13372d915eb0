/*
 * Finds cursor stops in the whole text with TextPaint.getTextRunCursor, always treating the text
 * as left-to-right.
 */
package unnamed;

import android.text.TextPaint;

public final class TextRunCursor extends AnimatedView {
    public final TextPaint paint;
    public final CharSequence text;

    public TextRunCursor(final TextPaint paint, final CharSequence text) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int getFollowingBoundary(final int offset) {
        final CharSequence what = this.text;
        final int len = what.length();
        // Option 0 is Paint.CURSOR_AFTER and option 2 is Paint.CURSOR_BEFORE, so each method
        // searches the entire text range from the given offset.
        return this.paint.getTextRunCursor(what, 0, len, false, offset, 0);
    }

    @Override
    public final int getPrecedingBoundary(final int offset) {
        final CharSequence what = this.text;
        final int len = what.length();
        return this.paint.getTextRunCursor(what, 0, len, false, offset, 2);
    }
}

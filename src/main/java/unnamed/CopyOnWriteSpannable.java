/*
 * Wraps a Spannable and forwards every read and write to it. On the first setSpan or removeSpan,
 * precomputed text is replaced by a SpannableString copy. Reads always go to the current text
 * field, so once the copy exists they see it rather than the original.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;


import java.util.stream.IntStream;

/**
 * A spannable that may replace the underlying text with a copy before it is first mutated.
 */
public final class CopyOnWriteSpannable implements Spannable {
    public Spannable text;
    /**
     * Set by the first mutating call whether or not a copy was made, so the precomputed check runs
     * at most once.
     */
    public boolean copied = false;

    public CopyOnWriteSpannable(Spannable text) {
        this.text = text;
    }

    /**
     * Leaves text null; it must be assigned before any method is called, or each delegating call
     * throws NullPointerException.
     */
    public CopyOnWriteSpannable() {
    }

    public final void ensureCopied() {
        // Only the first mutating call may swap text for a SpannableString copy, and only if the
        // text is precomputed (which may not be changed). Reads before that see the original.
        if (!copied && (text instanceof androidx.core.text.PrecomputedTextCompat || (Build.VERSION.SDK_INT >= 28 && text instanceof android.text.PrecomputedText))) {
            text = new SpannableString(text);
        }
        // Text that was already a plain mutable Spannable is edited in place from then on, as the
        // same object that was passed in.
        copied = true;
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        ensureCopied();
        text.setSpan(what, start, end, flags);
    }

    @Override
    public void removeSpan(Object what) {
        ensureCopied();
        text.removeSpan(what);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return text.getSpans(start, end, type);
    }

    @Override
    public int getSpanStart(Object tag) {
        return text.getSpanStart(tag);
    }

    @Override
    public int getSpanEnd(Object tag) {
        return text.getSpanEnd(tag);
    }

    @Override
    public int getSpanFlags(Object tag) {
        return text.getSpanFlags(tag);
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class kind) {
        return text.nextSpanTransition(start, limit, kind);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text.toString();
    }

    /** {@inheritDoc} */
    @Override
    public IntStream chars() {
        // Streams come from the current text, so they reflect a copy only after a mutation has
        // happened.
        return desugaredChars();
    }

    public final java.util.stream.IntStream desugaredChars() {
        return text.chars();
    }

    /** {@inheritDoc} */
    @Override
    public IntStream codePoints() {
        return desugaredCodePoints();
    }

    public final java.util.stream.IntStream desugaredCodePoints() {
        return text.codePoints();
    }
}

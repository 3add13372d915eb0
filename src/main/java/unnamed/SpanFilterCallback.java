package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

/**
 * Per-emoji callback of an emoji scan over a text: applySpanFilter is called for each emoji found
 * between start and end (returning false stops the scan), and getResult hands back what the
 * callback built (SwitchableHolder builds the spannable with the emoji spans).
 */
public interface SpanFilterCallback {
    boolean applySpanFilter(CharSequence text, int start, int end, TypefaceEmojiRasterizer info);

    Object getResult();
}

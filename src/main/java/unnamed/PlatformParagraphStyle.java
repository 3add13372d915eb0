/*
 * Field-less value type: any two instances are equal and share one fixed hash code, and toString
 * prints fixed default settings.
 */
package unnamed;

public final class PlatformParagraphStyle {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PlatformParagraphStyle;
    }

    @Override
    public final int hashCode() {
        return 38347;
    }

    @Override
    public final String toString() {
        return "PlatformParagraphStyle(includeFontPadding=false, emojiSupportMatch=EmojiSupportMatch.Default)";
    }
}

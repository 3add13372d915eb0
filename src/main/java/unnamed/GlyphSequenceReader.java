/*
 * Keeps a cursor into a SparseTrie, starting at the root, together with the previous node, the
 * last code point, a length and a mode. reset puts the cursor back at the root.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class GlyphSequenceReader {

    public final SparseTrie root;

    public SparseTrie cursor;

    public SparseTrie previous;

    public int lastCodePoint;

    public int length;

    public int mode = 1;

    public GlyphSequenceReader(SparseTrie root) {
        this.root = root;
        this.cursor = root;
    }

    /**
     * Restores mode, cursor and length; previous and lastCodePoint keep their values.
     */
    public final void reset() {
        mode = 1;
        cursor = root;
        length = 0;
    }

    /**
     * True when the current entry's stored flag byte is non-zero, or when the last code point read
     * is 0xfe0f.
     */
    public final boolean isEmojiPresentation() {
        GlyphTableEntry value = cursor.value;
        AccessibilityTagHelper view = value.getTagHelper();
        // Reads the field offset at slot 6 of the entry's table; an offset of 0 is treated as an
        // unset flag.
        int offset = view.readShort(6);
        boolean flagged;
        if (offset != 0) {
            int base = view.tagKey;
            int flag = ((ByteBuffer)view.storage).get(base + offset);
            if (flag != 0) {
                flagged = true;
            } else {
                flagged = false;
            }
        } else {
            flagged = false;
        }
        // 0xfe0f is VARIATION SELECTOR-16
        return flagged || lastCodePoint == 0xfe0f;
    }
}

/*
 * Collects characters written through the Writer API one line at a time, clearing the buffer at
 * each newline and on flush or close.
 */
package unnamed;

import java.io.Writer;

public final class LineLogWriter extends Writer {
    public final StringBuilder buffer;

    public LineLogWriter() {
        this.buffer = new StringBuilder(128);
    }

    public final void flushLine() {
        int length = this.buffer.length();
        if (length > 0) {
            // The completed line is built but not handed anywhere.
            this.buffer.toString();
            this.buffer.delete(0, length);
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    /**
     * Newlines are never stored. Writing a, b, newline, c, d clears "ab" and leaves "cd" buffered
     * until the next newline, flush or close.
     */
    @Override
    public void write(char[] chars, int offset, int count) {
        char output;
        for (int i = 0; i < count; i++) {
            output = chars[offset + i];
            if (output == '\n') {
                flushLine();
            } else {
                buffer.append(output);
            }
        }
    }
}

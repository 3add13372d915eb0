/*
 * An Appendable decorator that puts two spaces in front of each line written to the delegate. The
 * indent is written lazily: atLineStart is set after output that ends in a newline, and the next
 * append of any kind writes the indent first. A trailing newline therefore never leaves a dangling
 * indent.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {

    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public Appendable append(CharSequence text, int start, int end) throws IOException {
        CharSequence value = text;
        if (text == null) {
            value = "";
        }

        // Only the flag is checked here, so even an empty range writes a pending indent and clears
        // the flag.
        if (this.atLineStart) {
            this.atLineStart = false;
            CharSequence indent = "  ";
            this.delegate.append(indent);
        }

        boolean endsWithNewline = false;
        // Only the range's last character decides whether the next line starts indented, so text
        // following a newline inside one chunk, such as the b in "a\nb", gets no indent.
        if (end > start && value.charAt(end - 1) == '\n') {
            endsWithNewline = true;
        }

        this.atLineStart = endsWithNewline;
        this.delegate.append(value, start, end);
        return this;
    }

    @Override
    public Appendable append(CharSequence text) throws IOException {
        CharSequence value = text;
        if (text == null) {
            value = "";
        }
        // A null argument becomes an empty string, which still writes any pending indent.
        this.append(value, 0, value.length());
        return this;
    }

    @Override
    public Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        boolean isNewline = false;
        if (c == '\n') {
            isNewline = true;
        }
        // A single '\n' sets up the indent for the next append.
        this.atLineStart = isNewline;
        this.delegate.append(c);
        return this;
    }
}

/*
 * Holds a piece of text with start and end positions and an index, where -1 marks that no index
 * was given.
 */
package unnamed;

public final class TextSpan {
    public final String text;
    public final int start;
    public final int end;
    public final int index;

    public TextSpan(String str, int start, int end) {
        this.text = str;
        this.start = start;
        this.end = end;
        this.index = -1;
    }

    public TextSpan(String str, int start, int end, int index) {
        this.text = str;
        this.start = start;
        this.end = end;
        this.index = index;
    }
}

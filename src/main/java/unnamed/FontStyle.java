package unnamed;

/**
 * The text styles of UnicodeTextStyler, chosen by the widgets' font_scan value (its ordinal). The
 * first nine map letters (and, where the block has them, digits) onto a contiguous run of Unicode
 * mathematical alphanumeric symbols starting at the given bases; DEFAULT keeps plain ASCII. The
 * rest are drawn by UnicodeTextStyler itself: circled and squared letters, combining marks below
 * each character, and subscript forms.
 */
public enum FontStyle {
    DEFAULT('A', 'a', (int) '0'),
    BOLD(0x1D400, 0x1D41A, 0x1D7CE),
    ITALIC(0x1D434, 0x1D44E, null),
    BOLD_ITALIC(0x1D468, 0x1D482, null),
    SCRIPT(0x1D49C, 0x1D4B6, null),
    BOLD_SCRIPT(0x1D4D0, 0x1D4EA, null),
    FRAKTUR(0x1D504, 0x1D51E, null),
    DOUBLE_STRUCK(0x1D538, 0x1D552, 0x1D7D8),
    MONOSPACE(0x1D670, 0x1D68A, 0x1D7F6),
    CIRCLED(0, 0, null),
    NEGATIVE_CIRCLED(0, 0, null),
    SQUARED(0, 0, null),
    NEGATIVE_SQUARED(0, 0, null),
    UNDERLINE(0, 0, null),
    DOUBLE_UNDERLINE(0, 0, null),
    DOT_BELOW(0, 0, null),
    TILDE_BELOW(0, 0, null),
    SUBSCRIPT(0, 0, null);

    public final int upperCaseBase;
    public final int lowerCaseBase;
    /** Null where the style has no digits; digits then stay as they are. */
    public final Integer digitBase;

    FontStyle(int upperCaseBase, int lowerCaseBase, Integer digitBase) {
        this.upperCaseBase = upperCaseBase;
        this.lowerCaseBase = lowerCaseBase;
        this.digitBase = digitBase;
    }
}

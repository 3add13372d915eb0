package unnamed;

/**
 * How each character below 128 is written inside a JSON string literal: null keeps it as it is,
 * anything else replaces it (the control characters, the quote and the backslash).
 */
public final class JsonEscapeTable {
    public static final String[] replacements = new String[128];

    static {
        for (int i = 0; i <= 31; i++) {
            replacements[i] = String.format("\\u%04x", i);
        }
        replacements['"'] = "\\\"";
        replacements['\\'] = "\\\\";
        replacements['\t'] = "\\t";
        replacements['\b'] = "\\b";
        replacements['\n'] = "\\n";
        replacements['\r'] = "\\r";
        replacements['\f'] = "\\f";
    }

    private JsonEscapeTable() {
    }
}

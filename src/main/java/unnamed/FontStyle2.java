package unnamed;

/**
 * Wraps a style value: 0 prints as Normal, 1 as Italic, anything else as Invalid. Equality and
 * hash use the value alone.
 */
public final class FontStyle2 {
    public final int a;

    public FontStyle2(int i) {
        this.a = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FontStyle2)) {
            return false;
        }
        return this.a == ((FontStyle2) obj).a;
    }

    @Override
    public final int hashCode() {
        return this.a;
    }

    @Override
    public final String toString() {
        int i = this.a;
        if (i == 0) {
            return "Normal";
        }
        return i == 1 ? "Italic" : "Invalid";
    }
}

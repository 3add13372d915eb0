/*
 * Value type for an int font style; equality and hash depend only on that int. toString names 0
 * Normal, 1 Italic and any other value Invalid.
 */
package unnamed;

public final class FontStyle2 {
    public final int style;

    public FontStyle2(int style) {
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FontStyle2)) {
            return false;
        }
        return this.style == ((FontStyle2) obj).style;
    }

    @Override
    public final int hashCode() {
        return this.style;
    }

    @Override
    public final String toString() {
        if (this.style == 0) {
            return "Normal";
        }
        return this.style == 1 ? "Italic" : "Invalid";
    }
}

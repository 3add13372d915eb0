/*
 * Immutable holder of four int insets with value-based equals, hashCode and toString.
 */
package unnamed;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, since null is never an instance of any type.
        if (!(obj instanceof InsetsValues)) {
            return false;
        }
        InsetsValues that = (InsetsValues) obj;
        return this.left == that.left &&
                this.top == that.top &&
                this.right == that.right &&
                this.bottom == that.bottom;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, wrapping silently on overflow. Example:
        // (1, 2, 3, 4) gives ((1*31 + 2)*31 + 3)*31 + 4 = 31810.
        int result = this.left;
        result = result * 31 + this.top;
        result = result * 31 + this.right;
        result = result * 31 + this.bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "InsetsValues(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
    }
}

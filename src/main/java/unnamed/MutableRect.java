/*
 * A float rectangle given by its four edges, with in-place intersection, emptiness and center
 * queries, and a text form chosen by the constructor that built it.
 */
package unnamed;

public final class MutableRect {
    // 0: printed as "MutableRect(...)", otherwise as a bracketed list
    public final int kind;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public MutableRect() {
        this.kind = 0;
    }

    public MutableRect(float left, float top, float right, float bottom) {
        this.kind = 1;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The copy takes the four edges but always gets kind 1, whatever the kind of r.
     */
    public MutableRect(MutableRect r) {
        this.kind = 1;
        this.left = r.left;
        this.top = r.top;
        this.right = r.right;
        this.bottom = r.bottom;
    }

    /**
     * Keeps the larger left and top and the smaller right and bottom; for example (0,0,10,10) with
     * (5,5,20,20) becomes (5,5,10,10), while with (20,0,30,10) it becomes left 20, right 10, which
     * isEmpty reports.
     */
    public void intersect(float l, float t, float r, float b) {
        float curLeft = this.left;
        float newLeft = Math.max(l, curLeft);
        float curTop = this.top;
        float newTop = Math.max(t, curTop);
        float curRight = this.right;
        float newRight = Math.min(r, curRight);
        float curBottom = this.bottom;
        float newBottom = Math.min(b, curBottom);

        this.left = newLeft;
        this.top = newTop;
        this.right = newRight;
        this.bottom = newBottom;
    }

    public boolean isEmpty() {
        // Zero width or height counts as empty, as does an inverted edge pair.
        return left >= right || top >= bottom;
    }

    public float getCenterX() {
        // For example left 5 and right 10 give 7.5.
        return (left + right) / 2f;
    }

    public float getCenterY() {
        return (top + bottom) / 2f;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "MutableRect("
                        + ActivityUtils.formatFloat(left)
                        + ", "
                        + ActivityUtils.formatFloat(top)
                        + ", "
                        + ActivityUtils.formatFloat(right)
                        + ", "
                        + ActivityUtils.formatFloat(bottom)
                        + ")";
            default:
                // Plain float appends, for example "[5.0 5.0 10.0 10.0]".
                return new StringBuilder("[").append(left).append(" ").append(top).append(" ").append(right).append(" ")
                        .append(bottom).append("]").toString();
        }
    }
}

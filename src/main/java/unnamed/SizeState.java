/*
 * Holds a view's left and right values plus pending start and end values. setPendingSize records
 * start and end, marks the state relative, and maps them onto left and right according to isRtl.
 * Integer.MIN_VALUE means that side is left unchanged.
 */
package unnamed;

public final class SizeState {
    public int left;
    public int right;
    public int start;
    public int end;
    public int storedLeft;
    public int storedRight;
    public boolean isRtl;
    public boolean isRelative;

    public final void setPendingSize(int start, int end) {
        this.start = start;
        this.end = end;
        this.isRelative = true;
        if (this.isRtl) {
            // In right-to-left layouts the start edge maps to the right side
            if (end != Integer.MIN_VALUE) {
                this.left = end;
            }
            if (start != Integer.MIN_VALUE) {
                // For example, in right-to-left mode start=10 and end=MIN_VALUE sets right to 10
                // and keeps left as it was.
                this.right = start;
                return;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                this.left = start;
            }
            if (end != Integer.MIN_VALUE) {
                this.right = end;
            }
        }
    }
}

/*
 * Holds mutable layout bookkeeping values; startLine and endLine begin at 0 and valid begins true,
 * and the rest take Java defaults.
 */
package unnamed;

public final class LayoutState {
    public boolean recycle;
    public int available;
    public int startLine = 0;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int endLine = 0;
    public boolean infinite;
    public boolean valid = true;

    /**
     * Prints every field except recycle, infinite and valid, ending with mEndLine and a closing
     * brace added by ViewUtils.appendIntChar.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        return ViewUtils.appendIntChar(sb, this.endLine, '}');
    }
}

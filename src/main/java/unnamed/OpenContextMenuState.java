/*
 * Open status of a context menu, carrying an offset packed in a long. The constructor throws on an
 * unspecified offset, so every instance holds a specified one. Equality, hash code and text all go
 * through OffsetUtils on that offset.
 */
package unnamed;

public final class OpenContextMenuState extends ContextMenuStatus {

    public final long offset;

    public OpenContextMenuState(long j) {
        this.offset = j;
        if (!AdUtils.isSpecified(j)) {
            ApiCompat2.throwIllegalState("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenContextMenuState)) {
            return false;
        }
        return OffsetUtils.isEqual(this.offset, ((OpenContextMenuState) other).offset);
    }

    @Override
    public final int hashCode() {
        return OffsetUtils.hashOf(this.offset);
    }

    @Override
    public final String toString() {
        return "Open(offset=" + OffsetUtils.toText(this.offset) + ")";
    }
}

/*
 * A state whose reason is always NetworkError, so every EmptyResult equals any other, and its hash
 * and text both come from NetworkError.
 */
package unnamed;

public final class EmptyResult extends EmptyState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmptyResult)) return false;
        WidgetErrorType reason = WidgetErrorType.NetworkError;
        return true;
    }

    @Override
    public final int hashCode() {
        return WidgetErrorType.NetworkError.hashCode();
    }

    @Override
    public final String toString() {
        return "Empty(reason=" + WidgetErrorType.NetworkError + ")";
    }
}

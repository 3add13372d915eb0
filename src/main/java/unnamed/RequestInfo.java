/*
 * Holds a bounds provider and a continuation, and formats them for debugging.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class RequestInfo {
    public final ContinuationHolder continuation;
    public final BoundsProvider boundsProvider;

    public RequestInfo(BoundsProvider boundsProvider, ContinuationHolder continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        // The name comes from the continuation's context under BoundsHolder.key; without it no
        // bracketed name is printed, e.g. Request@1a2b(currentBounds()=..., continuation=...).
        BoundsHolder holder = (BoundsHolder) this.continuation.context.get(BoundsHolder.key);
        String name = holder != null ? holder.name : null;
        StringBuilder sb = new StringBuilder("Request@");
        String num = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        sb.append(num);
        sb.append(name != null ? StringUtils.concat("[", name, "](") : "(");
        sb.append("currentBounds()=");
        // Bounds are computed afresh on every toString call.
        sb.append(this.boundsProvider.invoke());
        sb.append(", continuation=");
        sb.append(this.continuation);
        sb.append(')');
        return sb.toString();
    }
}

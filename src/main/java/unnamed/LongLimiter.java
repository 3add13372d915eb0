/*
 * Wraps a ValueQueue delegate: getDuration returns the delegate's duration, or Long.MIN_VALUE when
 * the subclass's exceedsLimit rejects that duration. getCodec always throws
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class LongLimiter extends ValueQueue {

    @Override
    public final long getDuration() {
        long duration;
        duration = ((ValueQueue) delegate).getDuration();
        return (exceedsLimit(duration)) ? Long.MIN_VALUE : duration;
    }

    public abstract boolean exceedsLimit(long duration);

    @Override
    public final HolographicHelper getCodec() {
        throw new UnsupportedOperationException("nextSet is not implemented for Limiters, since it should never be called");
    }

    public LongLimiter(Object delegate, int i) {
        super(delegate, i);
    }

}

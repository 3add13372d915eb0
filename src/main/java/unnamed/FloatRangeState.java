package unnamed;

/**
 * Float range state with offset, anchor, velocity, and scroll and fling attempts.
 */
public interface FloatRangeState {
    float getOffset();
    boolean isEmpty();
    RangeAnchor getAnchor();
    float getVelocity();
    boolean tryScrollBy(float value);
    boolean tryFling(float value);
}

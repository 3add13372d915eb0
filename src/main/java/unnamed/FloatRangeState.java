package unnamed;

/**
 * The keyframes of one animated value: the start and end progress (offset, velocity), the
 * keyframe at the current progress (anchor), and checks whether a progress changes the value.
 */
public interface FloatRangeState {
    float getOffset();
    boolean isEmpty();
    Keyframe getAnchor();
    float getVelocity();
    boolean tryScrollBy(float value);
    boolean tryFling(float value);
}

package unnamed;

/**
 * Timed variants take the time first, then the same three specs.
 */
public interface CachePolicy {
    boolean isEnabled();

    AnimationSpec resolve(AnimationSpec animationSpec, AnimationSpec animationSpec2, AnimationSpec animationSpec3);

    AnimationSpec resolveWithTime(long time, AnimationSpec animationSpec, AnimationSpec animationSpec2, AnimationSpec animationSpec3);

    AnimationSpec resolveAt(long time, AnimationSpec animationSpec, AnimationSpec animationSpec2, AnimationSpec animationSpec3);

    long measure(AnimationSpec animationSpec, AnimationSpec animationSpec2, AnimationSpec animationSpec3);
}

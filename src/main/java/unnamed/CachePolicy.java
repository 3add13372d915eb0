package unnamed;

import androidx.compose.animation.core.AnimationVector;

/**
 * An animation over vectors (Compose AnimationVector): the value and velocity at a time from the
 * initial value, target and initial velocity. Timed variants take the time first, then the same
 * three vectors.
 */
public interface CachePolicy {
    boolean isEnabled();

    AnimationVector resolve(AnimationVector animationSpec, AnimationVector animationSpec2, AnimationVector animationSpec3);

    AnimationVector resolveWithTime(long time, AnimationVector animationSpec, AnimationVector animationSpec2, AnimationVector animationSpec3);

    AnimationVector resolveAt(long time, AnimationVector animationSpec, AnimationVector animationSpec2, AnimationVector animationSpec3);

    long measure(AnimationVector animationSpec, AnimationVector animationSpec2, AnimationVector animationSpec3);
}

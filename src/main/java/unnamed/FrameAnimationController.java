/*
 * Plays an AnimationDrawable by animating its currentIndex property with an ObjectAnimator. The
 * animator's interpolator holds each frame's own duration, so frames keep their individual timing
 * instead of getting equal slices. Direction is fixed at construction, and start, stop and reset
 * all drive this single animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimationController extends CommonUtils2 {
  public final boolean reversed;
  public final ObjectAnimator animator;

  public FrameAnimationController(
      AnimationDrawable animationDrawable, boolean reversed, boolean reverse) {

    int numberOfFrames = animationDrawable.getNumberOfFrames();

    // Reversed playback runs from the last frame to the first, so 5 frames go from 4 to 0 instead
    // of from 0 to 4.
    int startFrame =
        reversed ? numberOfFrames - 1 : 0;

    int endFrame =
        reversed ? 0 : numberOfFrames - 1;

    FrameTimeInterpolator frameInterpolator = new FrameTimeInterpolator();

    int numberOfFrames2 =
        animationDrawable.getNumberOfFrames();

    frameInterpolator.frameCount = numberOfFrames2;

    if (frameInterpolator.durations == null
        || frameInterpolator.durations.length < numberOfFrames2) {
      frameInterpolator.durations = new int[numberOfFrames2];
    }

    int[] durations = frameInterpolator.durations;

    int totalDuration = 0;
    for (int i = 0; i < numberOfFrames2; i++) {

      // Durations are stored in play order, so in reverse the array begins with the last frame's
      // duration.
      int frameIndex =
          reversed ? numberOfFrames2 - i - 1 : i;

      int frameDuration =
          animationDrawable.getDuration(frameIndex);

      durations[i] = frameDuration;
      // Frames of 100, 50 and 150 give a total of 300, which becomes the animator's duration
      // below.
      totalDuration += frameDuration;
    }

    frameInterpolator.totalDuration = totalDuration;

    ObjectAnimator animator =
        ObjectAnimator.ofInt(
            animationDrawable,
            "currentIndex",
            new int[] {startFrame, endFrame});

    // With auto-cancel on, starting this animator cancels any other ObjectAnimator running on the
    // same drawable and property.
    animator.setAutoCancel(true);

    animator.setDuration(frameInterpolator.totalDuration);

    animator.setInterpolator(frameInterpolator);
    // The field is set from the third argument, not from the direction flag, and isSupported
    // returns it.
    this.reversed = reverse;
    this.animator = animator;
  }

  @Override
  public final void onReset() {
    // Reset plays the animation backwards from its current point instead of jumping to the first
    // frame.
    animator.reverse();
  }

  @Override
  public final void onStart() {
    animator.start();
  }

  @Override
  public final void onStop() {
    animator.cancel();
  }

  @Override
  public final boolean isSupported() {
    return reversed;
  }
}

/*
 * A Particle with fixed motion: one LinearInterpolator drives skew, x and scale, and two
 * MultiStopInterpolator curves shape y and rotation over progress. x stays at rightEdge minus its
 * scaled width, scale stays 1, and rotation is startRotation 5 times the rotation curve; it
 * reports itself as a flame and is dead once particleCount exceeds life.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

public final class InterpolatedAnimator extends Particle
{
  public InterpolatedAnimator(int[] firstValues, int[] secondValues, int[] thirdValues)
  {
    super(firstValues, secondValues, thirdValues);
  }

  @Override
  public final void initInterpolators()
  {
    skewInterpolator = new LinearInterpolator();
    xInterpolator = skewInterpolator;
    yInterpolator = new MultiStopInterpolator(0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F);
    scaleInterpolator = xInterpolator;
    rotationInterpolator = new MultiStopInterpolator(0.0F, 1.0F, 0.0F, 1.0F, 0.0F);
  }

  @Override
  public final void randomizeRotation()
  {
    startRotation = 5.0F;
  }

  @Override
  public final void updatePosition()
  {
    x = rightEdge - toScaledWidth(getWidth());
    // For example, with scaleFactor 1000 and an interpolation of 1, y = 700 + 5 = 705, so the
    // curve only adds a small wobble.
    y = (0.7F * scaleFactor + yInterpolator.getInterpolation(progress) * scaleFactor * 0.005F);
  }

  @Override
  public final void updateScale()
  {
    scale = 1.0F;
  }

  @Override
  public final void updateRotation()
  {
    rotation = (startRotation * rotationInterpolator.getInterpolation(progress));
  }

  @Override
  public final void onSpawn()
  {
    // For example, frameWidth 1080 gives (int) 183.6 = 183.
    fixedWidth = ((int)(0.17F * frameWidth));
  }

  @Override
  public final void onPrepare()
  {
    float f = toScaledWidth(getWidth());
    ampX = f;
    spinSpeed = f;
    ampY = (0.8F * toScaledWidth(getHeight()));
    offsetX = ampY;
    offsetY = 1.0F;
  }

  @Override
  public final boolean isFlame()
  {
    return true;
  }

  @Override
  public final boolean isDead()
  {
    return particleCount > life;
  }

  @Override
  public final void initDuration()
  {
    maxLife = 10000;
    minLife = 8000;
  }
}

/*
 * Specialises Particle into motion styles chosen by one integer. Variants 0 and 2 follow a cubic
 * Bezier between startPoint and endPoint with random control points and spin as they go. They die
 * once y drops below -scaleFactor or |x| exceeds sizeFactor. Variant 1 takes one random scale,
 * never rotates, gets x from a Bezier and y by linear interpolation, and dies when particleCount
 * passes life. Every override switches on variant, so the base class decides when these hooks run
 * and then reads the fields they fill.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * A concrete Particle implementation.
 */
public final class ParticleMotionVariant extends Particle {
  /**
   * Other values behave like variant 0, except in resetSkew, where they behave like 2. Variant 2
   * differs from 0 in life span, vertical end point and skew timing.
   */
  public final int variant;
  /**
   * In variants 0 and 2 these are the Bezier end points passed to cubicBezierPoint. Variant 1
   * evaluates between the control points instead, which carry startX and endX.
   */
  public PointF startPoint, endPoint;
  public PointF controlPoint1, controlPoint2;
  /**
   * Built by initInterpolators around whichever point objects exist at that moment; variants 0 and
   * 2 reattach their control points in randomizeOffset.
   */
  public SwitchableHolder bezierPath;

  public ParticleMotionVariant(final int[] colorsList, final int[] sizesList, final int[] stringIds, final int variant) {
    super(colorsList, sizesList, stringIds);
    this.variant = variant;
  }

  private final void noOp() {}

  @Override
  public final void randomizeRotation() {
    switch(variant) {
      case 0:
        this.startRotation = 0;
        // The end rotation is a random value in [0, 720), and the start is 0. Variant 1 leaves the
        // rotation fields alone, and updateRotation pins its rotation at 0.
        this.endRotation = RANDOM.nextFloat() * 720;
        break;
      case 1:
        break;
      case 2:
      default:
        this.startRotation = 0;
        this.endRotation = RANDOM.nextFloat() * 720;
        break;
    }
  }

  @Override
  public final void randomizeScale() {
    switch(variant) {
      case 0:
      case 2:
      default:
        this.startScale = this.endScale = 1f;
        break;
      case 1:
        // Variant 1 keeps one scale for its whole life, drawn from [0.2, 1.0); nextFloat 0.5 gives
        // 0.2 + 0.5 * 0.8 = 0.6.
        this.startScale = this.endScale = 0.2f + RANDOM.nextFloat() * 0.8f;
        break;
    }
  }

  @Override
  public final void randomizeOffset() {
    final Random R = RANDOM;
    switch(variant) {
      case 0:
      case 2:
      default:
        this.startX = this.sizeFactor * ViewUtils.randomRange(R, 2f, 1f);
        this.endX = this.startX + this.sizeFactor * ViewUtils.randomRange(R, 2f, 1f);
        this.startPoint.x = this.startX;
        this.endPoint.x = this.endX;
        // Control points are redrawn for each particle and attached to the Bezier holder,
        // replacing the opposite corners set in initialize.
        this.controlPoint1.x = this.sizeFactor * ViewUtils.randomRange(R, 2f, 1f); this.controlPoint1.y = this.scaleFactor * ViewUtils.randomRange(R, 2f, 1f);
        this.controlPoint2.x = this.sizeFactor * ViewUtils.randomRange(R, 2f, 1f); this.controlPoint2.y = this.scaleFactor * ViewUtils.randomRange(R, 2f, 1f);
        this.bezierPath.firstControlPoint = this.controlPoint1;
        this.bezierPath.secondControlPoint = this.controlPoint2;
        break;
      case 1:
        // A coin flip picks the side. Starting in [-1, -2/3) of sizeFactor, the particle ends in
        // (1/2, 1]; the other branch is the mirror of this. Either way it crosses the centre line.
        if (R.nextBoolean()) {
          this.startX = (R.nextFloat() / 3 - 1) * sizeFactor;
          this.endX = (1 - R.nextFloat() / 2) * sizeFactor;
        }
        else {
          this.startX = (1 - R.nextFloat() / 3) * sizeFactor;
          this.endX = (R.nextFloat() / 2 - 1) * sizeFactor;
        }
        // The X values are copied into the control points because variant 1 evaluates its x curve
        // between them.
        this.controlPoint1.x = this.startX; this.controlPoint2.x = this.endX;
        break;
    }
  }

  @Override
  public final void mirrorY() {
    switch(variant) {
      case 0:
      default:
        this.startY = this.scaleFactor;
        // The end lies past -scaleFactor by twice the particle's share of the frame height. With
        // scaleFactor 1, height 50 and frameHeight 1000 it is -1.1, so y passes the isDead bound
        // before the path ends.
        this.endY = -this.startY - (2f * this.getHeight() / this.frameHeight * this.scaleFactor);
        this.startPoint.y = this.startY;
        this.endPoint.y = this.endY;
        break;
      case 1:
        // Variant 1 moves the other way, from -0.9 up to 1.1 times scaleFactor, and updatePosition
        // interpolates between these two values directly.
        this.startY = -0.9f;
        this.endY = this.scaleFactor * 1.1f;
        this.controlPoint1.y = -0.9f;
        this.controlPoint2.y = this.endY;
        break;
      case 2:
        // Variant 2 ends exactly at -scaleFactor, with no allowance for the particle's height.
        this.startY = this.scaleFactor;
        this.endY = -this.scaleFactor;
        this.startPoint.y = this.scaleFactor;
        this.endPoint.y = -this.scaleFactor;
        break;
    }
  }

  @Override
  public final void initialize() {
    switch(variant) {
      case 0:
      case 2:
      default:
        super.initialize();
        this.startPoint = new PointF(); this.endPoint = new PointF();
        // The initial control points sit at opposite corners; randomizeOffset later overwrites
        // their coordinates.
        this.controlPoint1 = new PointF(-this.sizeFactor, this.scaleFactor);
        this.controlPoint2 = new PointF(this.sizeFactor, -this.scaleFactor);
        break;
      case 1:
        // For variant 1, startPoint and endPoint are fixed here and become the Bezier holder's own
        // points in initInterpolators.
        this.startPoint = new PointF(0, this.scaleFactor);
        this.endPoint = new PointF(this.sizeFactor, 0);
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        super.initialize();
        break;
    }
  }

  @Override
  public final void initDuration() {
    switch(variant) {
      case 0:
        // Life bounds per variant are 6000 to 12000 for 0 and other values, 3000 to 5000 for 1,
        // and 8000 to 16000 for 2.
        this.minLife = 3000 * 2;
        this.maxLife = 6000 * 2;
        break;
      case 1:
        this.minLife = 3000;
        this.maxLife = 5000;
        break;
      case 2:
        this.minLife = 4000 * 2;
        this.maxLife = 8000 * 2;
        break;
      default:
        this.minLife = 3000 * 2;
        this.maxLife = 6000 * 2;
        break;
    }
  }

  @Override
  public final boolean isDead() {
    switch(variant) {
      case 0:
      case 2:
      default:
        return this.y < -scaleFactor || Math.abs(this.x) > this.sizeFactor;
      case 1:
        return particleCount > life;
    }
  }


  @Override
  public final void initInterpolators() {
    switch (variant) {
      case 0:
      default: {
        this.xInterpolator = new DecelerateInterpolator();
        final LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.yInterpolator = linearInterpolator;
        this.skewInterpolator = linearInterpolator;
        this.scaleInterpolator = linearInterpolator;
        this.rotationInterpolator = linearInterpolator;
        // For variants 0 and 2 the holder keeps the control points and the end points are passed
        // on each frame; variant 1 swaps these roles.
        this.bezierPath = new SwitchableHolder(6, this.controlPoint1, this.controlPoint2);
        this.alphaInterpolator = new CurveInterpolator2(1f / 12, 1);
        break;
      }
      case 1: {
        this.bezierPath = new SwitchableHolder(6, this.startPoint, this.endPoint);
        final LinearInterpolator linearInterpolator_ = new LinearInterpolator();
        this.xInterpolator = linearInterpolator_;
        this.yInterpolator = linearInterpolator_;
        this.skewInterpolator = linearInterpolator_;
        this.scaleInterpolator = linearInterpolator_;
        this.rotationInterpolator = linearInterpolator_;
        this.alphaInterpolator = new CurveInterpolator2(1f / 8, 1);
        break;
      }
      case 2: {
        this.xInterpolator = new DecelerateInterpolator();
        final LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.yInterpolator = linearInterpolator;
        this.skewInterpolator = this.xInterpolator;
        this.scaleInterpolator = linearInterpolator;
        this.rotationInterpolator = linearInterpolator;
        this.bezierPath = new SwitchableHolder(6, this.controlPoint1, this.controlPoint2);
        this.alphaInterpolator = new CurveInterpolator2(1f / 12, 1);
        break;
      }
    }
  }

  @Override
  public final void resetSkew() {
    switch(variant) {
      case 0:
        // Start and end skew get the same value, so the interpolation in updatePosition keeps skew
        // constant over the whole life. Variant 0 limits it to an eighth of jitter.
        this.startSkew = this.endSkew = Particle.randomRange(0, this.jitter / 8f);
        break;
      case 1:
        this.startSkew = this.endSkew = Particle.randomRange(0, this.jitter);
        break;
      case 2:
      default:
        this.startSkew = this.endSkew = Particle.randomRange(0, this.jitter);
        break;
    }
  }

  @Override
  public final void resetScale() {
    switch (variant) {
      case 0:
      case 2:
      default:
        // Both branches take baseScale from the alpha curve at the current progress, so size and
        // fade change together.
        this.baseScale = this.alphaInterpolator.getInterpolation(this.progress);
        break;
      case 1:
        this.baseScale = this.alphaInterpolator.getInterpolation(this.progress);
        break;
    }
  }

  @Override
  public void updateRotation() {
    switch(variant) {
      case 1:
        // Variant 1 never rotates, whatever randomizeRotation set.
        this.rotation = 0;
        break;
      default:
        super.updateRotation();
        break;
    }
  }

  @Override
  public final void updatePosition() {
    float t;
    switch(variant) {
      case 0:
      case 2:
      default:
        // Both coordinates come from the curve; the x and y interpolators are not read on this
        // path.
        final PointF pointF = this.bezierPath.cubicBezierPoint(this.progress, this.startPoint, this.endPoint);
        this.x = pointF.x;
        this.y = pointF.y;
        if (this.skewInterpolator != null) {
          t = this.skewInterpolator.getInterpolation(this.progress);
          this.skew = Particle.lerp(this.startSkew, this.endSkew, t);
        }
        break;
      case 1:
        // Only the curve's x is used, and y is interpolated linearly. At progress 0.5 with startY
        // -0.9 and endY 1.1, a linear interpolator gives y 0.1.
        this.x = this.bezierPath.cubicBezierPoint(this.progress, this.controlPoint1, this.controlPoint2).x;
        t = this.yInterpolator.getInterpolation(this.progress);
        this.y = Particle.lerp(this.startY, this.endY, t);
        if (this.skewInterpolator != null) {
          t = this.skewInterpolator.getInterpolation(this.progress);
          this.skew = Particle.lerp(this.startSkew, this.endSkew, t);
        }
        break;
    }
  }

}

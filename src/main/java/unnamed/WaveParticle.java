/*
 * Particle that travels along a random quadratic curve. A root particle generates its own scale, x
 * range, curve and lifetime. A follower copies these from its parent and trails it along the
 * parent's curve. Followers share the parent's Path and PathMeasure objects and derive their
 * progress from the parent's, so the parent must be set up before its followers' setup methods
 * run. A follower's death is decided entirely by its parent.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Random;

public final class WaveParticle extends Particle {
   /**
    * Null marks a root; otherwise this is the particle a follower copies from and trails.
    */
   public WaveParticle parent;
   public Path path;
   public PathMeasure pathMeasure;
   /**
    * A follower's position in its parent's list sets how far it lags behind.
    */
   public final ArrayList children = new ArrayList();

   public WaveParticle(int[] types, int[] startTimes, int[] endTimes) {
      super(types, startTimes, endTimes);
   }

   @Override
   public final void randomizeRotation() {
   }

   @Override
   public final void randomizeScale() {
      if (this.parent != null) {
         this.startScale = this.parent.startScale;
         this.endScale = this.parent.endScale;
      } else {
         Random random = RANDOM;
         // Root scale grows from a start in [0.3, 0.5) to an end that is 0.2 to 0.5 larger; for
         // example, draws of 0.5 and 0.5 give a start of 0.4 and an end of 0.75.
         float start = 0.2F * random.nextFloat() + 0.3F;
         this.startScale = start;
         this.endScale = start + 0.2F + 0.3F * random.nextFloat();
      }

   }

   @Override
   public final void randomizeOffset() {
      if (this.parent != null) {
         this.startX = this.parent.startX;
         this.endX = this.parent.endX;
      } else {
         Random random = RANDOM;
         // Half the time the particle crosses left to right, starting in sizeFactor times [-1,
         // -2/3) and ending in sizeFactor times (0.5, 1]; otherwise it takes the mirror image,
         // right to left.
         if (random.nextBoolean()) {
            this.startX = sizeFactor * (random.nextFloat() / 3.0F - 1.0F);
            this.endX = sizeFactor * (1.0F - random.nextFloat() / 2.0F);
         } else {
            this.startX = sizeFactor * (1.0F - random.nextFloat() / 3.0F);
            this.endX = sizeFactor * (random.nextFloat() / 2.0F - 1.0F);
         }

      }
   }

   @Override
   public final void mirrorY() {
      if (this.parent != null) {
         this.startY = this.parent.startY;
         this.endY = this.parent.endY;
         this.path = this.parent.path;
         this.pathMeasure = this.parent.pathMeasure;
      } else {
         this.startY = -0.9F;
         this.endY = ViewUtils.randomRange(RANDOM, 0.3F, 0.3F);
         this.path = new Path();
         this.path.moveTo(this.startX, this.startY);
         Random random = RANDOM;
         // The control point's x is a random fraction, up to 0.3, of the horizontal span measured
         // from zero, and its y is 0.3 to 0.6 of the vertical span.
         float controlX = random.nextFloat() * (this.endX - this.startX) * 0.3F;
         // advance the generator by two draws
         random.nextFloat();
         random.nextFloat();
         float controlFactor = 0.3F * random.nextFloat() + 0.3F;
         this.path.quadTo(controlX, controlFactor * (this.endY - this.startY), this.endX, this.endY);
         // The PathMeasure lets updatePosition turn progress into a point on the curve by length.
         this.pathMeasure = new PathMeasure(this.path, false);
      }

   }

   @Override
   public final void resetSkew() {
      if (this.parent != null) {
         // A follower keeps a constant skew one above its parent's start skew.
         this.startSkew = this.parent.startSkew + 1.0F;
         this.endSkew = this.startSkew;
      } else {
         float range = Particle.randomRange(0.0F, jitter);
         this.endSkew = range;
         this.startSkew = range;
      }

   }

   @Override
   public final void resetScale() {
      this.baseScale = this.alphaInterpolator.getInterpolation(this.progress);
   }

   @Override
   public final void updateRotation() {
      this.rotation = 0.0F;
   }

   @Override
   public final void updatePosition() {
      if (this.parent != null) {
         int parentIndex = this.parent.children.indexOf(this);
         float progress = 0.13F;
         // Each follower trails its parent by 0.13 progress per list position, clamped at 0; for
         // example, with parent progress 0.5 the first follower is at 0.37 and the third at 0.11.
         this.progress = Math.max(0.0F, this.parent.progress - progress * (float)(parentIndex + 1));
         float[] pos = new float[2];
         PathMeasure measure = this.parent.pathMeasure;
         measure.getPosTan(measure.getLength() * this.progress, pos, (float[])null);
         this.x = pos[0];
         this.y = pos[1];
      } else {
         float[] pos = new float[2];
         PathMeasure measure = this.pathMeasure;
         measure.getPosTan(measure.getLength() * this.progress, pos, (float[])null);
         this.x = pos[0];
         this.y = pos[1];
      }

      // initInterpolators leaves skewInterpolator null, so with those defaults this branch does
      // not run.
      if (this.skewInterpolator != null) {
         float interpolated = this.skewInterpolator.getInterpolation(this.progress);
         this.skew = Particle.lerp(this.startSkew, this.endSkew, interpolated);
      }

   }

   @Override
   public final void updateScale() {
      float p = this.progress;
      float scaled;
      float interpolated;
      // Scale rises from start to end over the first 20% of progress and falls from end to 0 over
      // the remaining 80%. With the linear interpolator, progress 0.1 gives the midpoint of start
      // and end, and progress 0.6 gives half the end scale.
      if ((double)p < 0.2D) {
         float normalized = p / 0.2F;
         interpolated = this.scaleInterpolator.getInterpolation(normalized);
         this.scale = Particle.lerp(this.startScale, this.endScale, interpolated);
      } else {
         scaled = (p - 0.2F) / 0.8F;
         interpolated = this.scaleInterpolator.getInterpolation(scaled);
         this.scale = Particle.lerp(this.endScale, 0.0F, interpolated);
      }

   }

   @Override
   public final void initInterpolators() {
      LinearInterpolator i = new LinearInterpolator();
      this.xInterpolator = i;
      // x and y share one linear interpolator, while alpha uses CurveInterpolator2 with 0.125 and
      // 1.0, which resetScale reads into baseScale.
      this.yInterpolator = this.xInterpolator;
      this.skewInterpolator = null;
      this.scaleInterpolator = i;
      this.rotationInterpolator = i;
      this.alphaInterpolator = new CurveInterpolator2(0.125F, 1.0F);
   }

   @Override
   public final void initDuration() {
      if (this.parent != null) {
         this.minLife = this.parent.minLife;
         this.maxLife = this.parent.maxLife;
      } else {
         // Root lifetime bounds are 2000 and 4000; followers copy their parent's bounds.
         this.minLife = 2000;
         this.maxLife = 4000;
      }

   }

   @Override
   public final boolean isDead() {
      if (this.parent != null) {
         return this.parent.isDead();
      } else if (this.children.isEmpty()) {
         // A root without followers dies once particleCount exceeds life. A root with followers
         // instead waits until the follower returned by ViewUtils.getFromEnd has progress above
         // 1.1.
         return this.particleCount > this.life;
      } else {
         Particle activeParticle = (Particle)ViewUtils.getFromEnd(1, this.children);
         return activeParticle.progress > 1.1F;
      }
   }
}

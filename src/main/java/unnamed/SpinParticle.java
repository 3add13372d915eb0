/*
 * A Particle subclass whose overrides set its rotation, x and y offsets, skew, scale, lifetime and
 * interpolators, drawing values from the shared Particle.RANDOM. Every override other than
 * randomizeRotation runs the same code for variant 0 as for the other variants. randomizeOffset
 * stores a coin flip in reverse, and randomizeOffsetY reads it, so the y offsets match the x
 * offsets only when randomizeOffset runs first.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

import java.util.Random;

// Spinning particle; variant 0 turns up to four rounds, other variants up to eight
public final class SpinParticle extends Particle {
   /**
    * Written by randomizeOffset and read by randomizeOffsetY; false until the first x
    * randomization.
    */
   public boolean reverse;
   /**
    * Only randomizeRotation gives different results for variant 0.
    */
   public final int variant;

   public SpinParticle(int[] idx, int[] start, int[] end, int variant) {
      super(idx, start, end);
      this.variant = variant;
   }

   private final void prepareVariant() {}

   private final void finishVariant() {}

   @Override
   public final void randomizeRotation() {
      switch(variant) {
      case 0:
         startRotation = 0.0F;
         // nextFloat lies in [0,1), so the end rotation lies in [0,1440) degrees; for example, 0.5
         // gives 720, which is two turns.
         endRotation = Particle.RANDOM.nextFloat() * 360.0F * 4.0F;
         return;
      default:
         startRotation = 0.0F;
         // Here the range is [0,2880) degrees; for example, 0.25 gives 720.
         endRotation = Particle.RANDOM.nextFloat() * 360.0F * 8.0F;
         return;
      }
   }

   @Override
   public final void randomizeScale() {
      // Both variants keep the default scale
   }

   @Override
   public final void randomizeOffset() {
      Random random = Particle.RANDOM;
      switch(variant) {
      case 0:
         // With reverse true, x runs across the full range from -sizeFactor to sizeFactor.
         // Otherwise it starts in (-sizeFactor,0] and ends in [0,sizeFactor). For example, with
         // sizeFactor 100 and floats 0.3 and 0.6, x goes from -30 to 60.
         startX = (reverse = random.nextBoolean()) ? -sizeFactor : -random.nextFloat() * sizeFactor;
         endX = reverse ? sizeFactor : -random.nextFloat() * -sizeFactor;
         return;
      default:
         startX = (reverse = random.nextBoolean()) ? -sizeFactor : -random.nextFloat() * sizeFactor;
         endX = reverse ? sizeFactor : -random.nextFloat() * -sizeFactor;
         return;
      }
   }

   @Override
   public final void randomizeOffsetY() {
      switch(variant) {
      case 0:
         {
            boolean wasReversed = reverse;
            Random random = Particle.RANDOM;
            // This mirrors the x offsets. With reverse true, y starts in [0,scaleFactor) and ends
            // in (-scaleFactor,0]. Otherwise it runs the full range; for example, scaleFactor 50
            // goes from 50 to -50.
            startY = wasReversed ? random.nextFloat() * scaleFactor : scaleFactor;
            endY = reverse ? random.nextFloat() * -scaleFactor : -scaleFactor;
            return;
         }
      default:
         {
            boolean wasReversed = reverse;
            Random random = Particle.RANDOM;
            startY = wasReversed ? random.nextFloat() * scaleFactor : scaleFactor;
            endY = reverse ? random.nextFloat() * -scaleFactor : -scaleFactor;
            return;
         }
      }
   }

   @Override
   public final void randomizeSkew() {
      switch(variant) {
      case 0:
         // Start and end get one shared value from randomRange(0, jitter), so the skew does not
         // change over the particle's life.
         startSkew = endSkew = Particle.randomRange(0.0F, jitter);
         return;
      default:
         startSkew = endSkew = Particle.randomRange(0.0F, jitter);
         return;
      }
   }

   @Override
   public final void reset() {
      switch(variant) {
      case 0:
         // Reads alphaInterpolator, which setupInterpolators assigns, at the current progress.
         baseScale = alphaInterpolator.getInterpolation(progress);
         return;
      default:
         baseScale = alphaInterpolator.getInterpolation(progress);
         return;
      }
   }

   @Override
   public final void resetScale() {
      switch(variant) {
      case 0:
         scale = 1.0F;
         return;
      default:
         scale = 1.0F;
         return;
      }
   }

   @Override
   public final void setupInterpolators() {
      switch(variant) {
      case 0:
         xInterpolator = new LinearInterpolator();
         yInterpolator = new LinearInterpolator();
         // The skew interpolator shares the x interpolator instance instead of getting its own.
         skewInterpolator = xInterpolator;
         scaleInterpolator = new LinearInterpolator();
         rotationInterpolator = new LinearInterpolator();
         alphaInterpolator = new CurveInterpolator(0.125F);
         return;
      default:
         xInterpolator = new LinearInterpolator();
         yInterpolator = new LinearInterpolator();
         skewInterpolator = xInterpolator;
         scaleInterpolator = new LinearInterpolator();
         rotationInterpolator = new LinearInterpolator();
         alphaInterpolator = new CurveInterpolator(0.125F);
         return;
      }
   }

   @Override
   public final void setupTiming() {
      switch(variant) {
      case 0:
         // Every variant uses the same lifetime bounds, 8000 and 16000.
         minLife = 8000;
         maxLife = 16000;
         return;
      default:
         minLife = 8000;
         maxLife = 16000;
         return;
      }
   }

   @Override
   public final boolean shouldReset() {
      switch(variant) {
      case 0:
         // Uses >=, so the particle resets when particleCount reaches life; for example, life 10
         // resets at count 10.
         return particleCount >= life;
      default:
         return particleCount >= life;
      }
   }

   @Override
   public final void resetOffsets() {
      Random random = Particle.RANDOM;
      switch(variant) {
      case 0:
         // shiftX, shiftY and opacity each get an independent value in [0,1).
         shiftX = random.nextFloat();
         shiftY = random.nextFloat();
         opacity = random.nextFloat();
         return;
      default:
         shiftX = random.nextFloat();
         shiftY = random.nextFloat();
         opacity = random.nextFloat();
         return;
      }
   }
}

/*
 * A Particle variant with lifetime bounds of 10000 to 14000. It travels symmetrically from
 * -sizeFactor to +sizeFactor horizontally and from -scaleFactor to +scaleFactor vertically. It
 * keeps a constant random size while turning by a random rotation and spin, and its base scale
 * follows a CurveInterpolator2 over progress.
 */
package unnamed;

import java.util.Random;

public final class RotatingAnimator extends Particle {
   @Override
   public final boolean isDead() {
      return this.particleCount >= this.life;
   }

   @Override
   public final void randomizeOffset() {
      float size = this.sizeFactor;
      this.startX = -size;
      this.endX = size;
   }

   @Override
   public final void randomizeRotation() {
      this.startRotation = 0.0F;
      // The end rotation is uniform in [-720, 720) degrees from a start of 0, so a particle can
      // make up to two full turns either way.
      this.endRotation = (Particle.RANDOM.nextFloat() * 2.0F - 1.0F) * 720.0F;
   }

   @Override
   public final void randomizeScale() {
      // A single draw in [0.5, 1.0) serves as both start and end scale, so the size never changes
      // over the particle's life.
      float scale = Particle.RANDOM.nextFloat() * 0.5F + 0.5F;
      this.endScale = scale;
      this.startScale = scale;
   }

   @Override
   public final void randomizeSpin() {
      Random random = Particle.RANDOM;
      this.startSpin = (random.nextFloat() * 2.0F - 1.0F) * 360.0F;
      this.endSpin = (random.nextFloat() * 2.0F - 1.0F) * 360.0F;
   }

   @Override
   public final void mirrorY() {
      float size = this.scaleFactor;
      this.startY = -size;
      this.endY = size;
   }

   @Override
   public final void resetScale() {
      this.baseScale = this.alphaInterpolator.getInterpolation(this.progress);
   }

   @Override
   public final void initInterpolators() {
      super.initInterpolators();
      this.alphaInterpolator = new CurveInterpolator2(0.125F);
   }

   @Override
   public final void initDuration() {
      this.minLife = 10000;
      this.maxLife = 14000;
   }

   public RotatingAnimator(int[] colors, int[] shapes, int[] sizes) {
      super(colors, shapes, sizes);
   }
}

/*
 * Particle that never dies and keeps rotation, scale and base scale fixed.
 */
package unnamed;

public final class FloatingAnimator extends Particle {

    public FloatingAnimator(int[] firstArray, int[] secondArray, int[] thirdArray) {
        super(firstArray, secondArray, thirdArray);
    }

    @Override
    public final boolean isDead() {
        return false;
    }

    @Override
    public final void onSpawn() {
        // Width is 80% of the smaller frame side; a 1080x1920 frame gives 864.
        this.fixedWidth = (int) (Math.min(this.frameWidth, this.frameHeight) * 0.8f);
    }

    @Override
    public final void resetScale() {
        this.baseScale = 1.0f;
    }

    @Override
    public final void updatePosition() {
        // Wraps progress back to 0 once it passes 1.
        if (this.cycleProgress > 1.0f) {
            this.cycleProgress = 0.0f;
        }
        this.x = this.sizeFactor - toScaledWidth(this.fixedWidth - 1);
        float f = -this.scaleFactor;
        this.y = toScaledHeight(getHeight() - 2) + f;
    }

    @Override
    public final void updateRotation() {
        this.rotation = 0.0f;
    }

    @Override
    public final void updateScale() {
        this.scale = 1.0f;
    }
}

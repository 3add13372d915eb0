/*
 * Implements TimingSource with fixed constants only. Nothing is stored or computed, so every
 * instance returns identical values.
 */
package unnamed;

public final class DefaultMotionSpec implements TimingSource {
	@Override
	public final long getDelay() {
		return 0L;
	}

	@Override
	public final long getStartTime() {
		return 300L;
	}

	@Override
	public final long getEndTime() {
		return 400L;
	}

	@Override
	public final float getProgress() {
		return 2.0f;
	}

	@Override
	public final float getScale() {
		// Float.MAX_VALUE is the largest finite float.
		return Float.MAX_VALUE;
	}

	@Override
	public final float getAlpha() {
		return 16.0f;
	}

	@Override
	public final float getRotation() {
		return 16.0f;
	}
}

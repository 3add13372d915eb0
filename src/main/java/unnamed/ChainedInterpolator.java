/*
 * Chains two interpolators: getInterpolation passes the input through an inner interpolator and
 * then through a DecelerateInterpolator, with type choosing the pair.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class ChainedInterpolator implements TimeInterpolator {
	public final DecelerateInterpolator decelerate;
	public final TimeInterpolator innerInterpolator;
	public final int type;

	public ChainedInterpolator(int type) {
		this.type = type;
		// Type 1 pairs a factor-0.13 inner curve with deceleration 0.75; any other type wraps a
		// factor-0.35 curve in a SecondaryInterpolator and decelerates with factor 3.
		switch (type) {
			case 1:
				this.decelerate = new DecelerateInterpolator(0.75f);
				this.innerInterpolator = new FactorInterpolator(0.13f);
				return;
			default:
				this.innerInterpolator = new SecondaryInterpolator();
				((SecondaryInterpolator) this.innerInterpolator).base = new FactorInterpolator(0.35f);
				this.decelerate = new DecelerateInterpolator(3.0f);
				return;
		}
	}

	public final float getInterpolation(float f) {
		int i = this.type;
		TimeInterpolator timeInterpolator = this.innerInterpolator;
		DecelerateInterpolator decelerateInterpolator = this.decelerate;
		// Type 0 casts the inner interpolator to SecondaryInterpolator, which the constructor's
		// default branch builds; other types cast it to FactorInterpolator.
		switch (i) {
			case 0:
				return decelerateInterpolator.getInterpolation(((SecondaryInterpolator) timeInterpolator).getInterpolation(f));
			default:
				return decelerateInterpolator.getInterpolation(((FactorInterpolator) timeInterpolator).getInterpolation(f));
		}
	}
}

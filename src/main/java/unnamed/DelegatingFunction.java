package unnamed;

/**
 * Delegates value and derivative computation to another function instance.
 */
public final class DelegatingFunction extends BaseFunction {

	/**
	 * Must be set before value or derivative is called.
	 */
	public SplineInterpolator delegate;

	@Override
	public final double value(double x) {
		return delegate.value(x);
	}

	@Override
	public final double derivative(double x) {
		return delegate.derivative(x);
	}
}

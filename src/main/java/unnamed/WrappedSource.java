/*
 * Subclass that only forwards its config argument to the superclass constructor.
 */
package unnamed;

public final class WrappedSource extends ads_mobile_sdk.xs0 {
	public WrappedSource(ads_mobile_sdk.zs0 config) {
		super(config);
	}
}

/*
 * Adds no behavior of its own and passes its config straight to the xs0 superclass constructor.
 */
package unnamed;

public final class AdWrapper4 extends ads_mobile_sdk.xs0 {

	public AdWrapper4(ads_mobile_sdk.zs0 config) {
		super(config);
	}

}

/*
 * Passes a zs0 config unchanged to the xs0 superclass constructor.
 */
package unnamed;

public final class AdWrapper3 extends ads_mobile_sdk.xs0 {

	public AdWrapper3(ads_mobile_sdk.zs0 config) {
		super(config);
	}

}

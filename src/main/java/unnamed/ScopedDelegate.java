/*
 * Final subclass of ads_mobile_sdk.xs0 that only hands its zs0 config to super.
 */
package unnamed;

public final class ScopedDelegate extends ads_mobile_sdk.xs0{
	
	public ScopedDelegate(final ads_mobile_sdk.zs0 config){
		super(config);
	}
}

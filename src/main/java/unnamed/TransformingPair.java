/*
 * Final subclass of ads_mobile_sdk.aq1 that passes two ValueSources and a Function1 transformer to
 * super.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformingPair extends ads_mobile_sdk.aq1
{
	public TransformingPair(final ValueSource first, final ValueSource second, final Function1 transformer)
	{
		super(first, second, transformer);
	}
}

/*
 * Callable whose call returns the result of the static method d on ads_mobile_sdk.e73.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AdSdkInitCallable implements Callable<Object>
{
    @Override
    public final Object call()
    {
        return ads_mobile_sdk.e73.d();
    }
}

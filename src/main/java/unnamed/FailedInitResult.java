/*
 * Audience Network init result that always reports failure. Its message is built from the stored
 * throwable by DynamicLoaderFactory.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class FailedInitResult implements AudienceNetworkAds.InitResult {
  public final Throwable error;

  public FailedInitResult(Throwable throwable) {
    error = throwable;
  }

  /** {@inheritDoc} */
  @Override
  public final boolean isSuccess() {
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public final String getMessage() {
    return DynamicLoaderFactory.createErrorMessage(error);
  }
}

/*
 * Chained builder for native ads: each setter returns the builder, so calls can be strung together
 * before build() produces a NativeAdResult.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeRequest;

public interface NativeAdBuilder extends AdBuilder {
   NativeAdResult build();

   NativeAdBuilder setAdCount(int count);

   NativeAdBuilder setAdRequest(NativeAdRequest request);

   NativeAdBuilder setNativeRequest(NativeRequest request);
}

/*
 * Declares the factory that builds an AdLoadOperation from an ad request and an int request type.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public interface AdLoaderFactory {
   AdLoadOperation createLoader(AdRequest request, int requestType);
}

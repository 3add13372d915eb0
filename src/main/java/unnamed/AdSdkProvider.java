/*
 * Exposes the request configuration, ad format and response source supplied by one provider.
 */
package unnamed;

public interface AdSdkProvider {

  public RequestConfig getRequestConfig();

  public ads_mobile_sdk.e42 getAdFormat();

  public ResponseSource getResponseSource();
}

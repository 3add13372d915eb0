/*
 * Declares a handler contract for events, requests, responses and errors, each returning an
 * untyped result.
 */
package unnamed;

public interface AdEventHandler extends BaseAdHandler {
    Object handleEvent(ads_mobile_sdk.zw0 event);

    Object handleRequest(ads_mobile_sdk.c70 request);

    Object handleResponse(ads_mobile_sdk.lw0 response);

    Object handleError(ads_mobile_sdk.zw0 event);
}

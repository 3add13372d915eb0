/*
 * Thin subclass of do_ that only passes the ad response to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.do_;

public final class ResponseWrapper extends do_ {
    public ResponseWrapper(AdResponse response) {
        super(response);
    }
}

/* Stand-in for the Play Billing client's fixed results (com.android.billingclient), which cannot be had
 * here: the results the app hands on when the service cannot be reached. */
package unnamed;

public final class BillingConstants2 {
    /** The connection to the billing service could not be made. */
    public static final bt CONNECTION_FAILED = new bt(2, "Billing service unavailable on device.");

    private BillingConstants2() {
    }

    public static final bt OK = new bt(0, "");
    /** The service is not connected. */
    public static final bt SERVICE_DISCONNECTED = new bt(-1, "Service connection is disconnected.");
    /** A call did not end in time. */
    public static final bt SERVICE_TIMEOUT = new bt(-3, "Timeout communicating with service.");
    public static final bt FEATURE_NOT_SUPPORTED = new bt(-2, "Client does not support ProductDetails.");
    public static final bt PRODUCT_DETAILS_UNSUPPORTED = new bt(-2, "Client does not support ProductDetails.");
    public static final bt DEVELOPER_ERROR = new bt(5, "Invalid purchase token.");
    public static final bt PRODUCT_TYPE_EMPTY = new bt(5, "Product type must be provided.");
    public static final bt ERROR = new bt(6, "An internal error occurred.");
    public static final bt EMPTY_RESPONSE = new bt(6, "Service returned an empty response.");

    /** A result with the given code and message. */
    public static bt resultOf(int responseCode, String debugMessage) {
        return new bt(responseCode, debugMessage);
    }
}

/* Stand-in for the Google Play Billing client (com.android.billingclient), which cannot be had here: the
 * outcome of a product details query inside the client, before it reaches the listener. */
package unnamed;

import java.util.List;

public final class BillingListWithStatus {
    public final int responseCode;
    public final Object debugMessage;
    public final List productDetails;
    public final List unfetchedProducts;

    public BillingListWithStatus(int responseCode, String debugMessage, List productDetails, List unfetchedProducts) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.productDetails = productDetails;
        this.unfetchedProducts = unfetchedProducts;
    }
}

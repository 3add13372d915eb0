/* Stand-in for the Google Play Billing library's BillingFlowParams.ProductDetailsParams, which cannot be had
 * here: one product of a purchase flow (ns.X). Built by SwitchableHolder kind 7 (the params builder) from its
 * product details (primary) and offer token (secondary). */
package unnamed;

/** The product and, for a subscription, the offer that a purchase flow is started for. */
public final class PurchaseParams {
    public final PurchaseRecord productDetails;
    public final String offerToken;

    public PurchaseParams(PurchaseRecord productDetails, String offerToken) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }
}

package unnamed;

/**
 * What BillingManager hands the billing client when it acknowledges a verified purchase (kind 12
 * for the SubmitCallback setup, 13 for the theme-list one). The purchase is kept whatever the
 * answer, so the result is not acted on.
 */
public final class AcknowledgeListener implements AcknowledgeResponseListener {
    public final int kind;

    public AcknowledgeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(bt result) {
    }
}

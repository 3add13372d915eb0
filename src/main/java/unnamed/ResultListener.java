package unnamed;

/**
 * Receives the outcome of a billing query: the billing result and the purchases or product
 * details that came with it.
 */
public interface ResultListener {
    void onResult(BillingResult result, MultiRoleHandler data);
}

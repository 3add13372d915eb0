package unnamed;

/**
 * The pending-purchases option BillingManager hands the billing client's builder (ms.a); flags
 * says which pending purchases the client accepts.
 */
public final class ClientOption {
    public final int flags;

    public ClientOption(int flags) {
        this.flags = flags;
    }
}

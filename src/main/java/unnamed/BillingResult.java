package unnamed;

/**
 * The outcome of a billing call: the response code (0 OK, 1 user cancelled, 3 billing unavailable,
 * 6 error...) and the debug message that came with it.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}

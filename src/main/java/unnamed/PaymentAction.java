/*
 * Seven payment actions, such as cancel, pause, resume and confirming price changes.
 */
package unnamed;

public enum PaymentAction {
    CANCEL,
    RESTORE,
    PAUSE,
    RESUME,
    FIX_PAYMENT,
    CONFIRM_PRICE_CHANGE,
    CONFIRM_PRICE_STEP_UP
}

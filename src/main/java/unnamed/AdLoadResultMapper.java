/*
 * Sorts an ad load outcome into one result category by its runtime type, and for load errors by
 * the error code. Fills and timeouts map directly, failures split on whether their cause is a
 * CancellationException, and load errors split on the NOT_FOUND and NO_FILL codes.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import java.util.concurrent.CancellationException;

public final class AdLoadResultMapper {
    public static ads_mobile_sdk.xl0 toLoadResult(AdLoadOutcome outcome) {
        // Forces a NullPointerException on a null outcome before any type test runs.
        outcome.getClass();
        if (outcome instanceof ads_mobile_sdk.vt0) {
            return ads_mobile_sdk.xl0.FILL;
        }
        if (outcome instanceof ads_mobile_sdk.wt0) {
            return ads_mobile_sdk.xl0.TIMEOUT;
        }
        // A failure whose cause is a CancellationException maps to CANCELLED, and any other cause
        // maps to EXCEPTION.
        if (outcome instanceof ads_mobile_sdk.qt0) {
            if (((ads_mobile_sdk.qt0) outcome).c instanceof CancellationException) {
                return ads_mobile_sdk.xl0.CANCELLED;
            }
            return ads_mobile_sdk.xl0.EXCEPTION;
        } else if (!(outcome instanceof ads_mobile_sdk.st0)) {
            return ads_mobile_sdk.xl0.ERROR;
        } else {
            // Error codes other than NOT_FOUND and NO_FILL fall through to ERROR, the same
            // category an outcome of an unmatched type gets.
            int code = ((ads_mobile_sdk.st0) outcome).c.getCode();
            if (code == LoadAdError.ErrorCode.NOT_FOUND.getValue()) {
                return ads_mobile_sdk.xl0.NOT_FOUND;
            }
            if (code == LoadAdError.ErrorCode.NO_FILL.getValue()) {
                return ads_mobile_sdk.xl0.NO_FILL;
            }
            return ads_mobile_sdk.xl0.ERROR;
        }
    }
}

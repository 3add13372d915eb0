/*
 * Holds either a LottieComposition or a Throwable: each constructor sets one field and leaves the
 * other null.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import java.util.Arrays;

public final class ValueOrError {
    public final Throwable error;
    public final LottieComposition value;

    public ValueOrError(LottieComposition composition) {
        this.value = composition;
        this.error = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValueOrError) {
            ValueOrError other = (ValueOrError) obj;
            LottieComposition composition = this.value;
            // Compositions match by identity, not by equals.
            if (composition != null && composition == other.value) {
                return true;
            }
            Throwable th = this.error;
            // Errors match by their toString text, so two distinct exceptions with the same class
            // and message are equal; hashCode hashes the same text to stay consistent with this.
            if (th != null && other.error != null) {
                return th.toString().equals(other.error.toString());
            }
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }

    public ValueOrError(Throwable th) {
        this.error = th;
        this.value = null;
    }
}

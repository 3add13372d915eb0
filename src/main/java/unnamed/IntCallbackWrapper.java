/*
 * Adapter that forwards every zza(int) callback, unchanged, to the zzb method of the wrapped zzp
 * delegate.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

public final class IntCallbackWrapper extends zzbb {
    public final zzp delegate;

    public IntCallbackWrapper(final zzp delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(final int i) {
        this.delegate.zzb(i);
    }
}

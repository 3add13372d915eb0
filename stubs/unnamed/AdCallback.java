/* Stand-in for one of the Google Mobile Ads SDK's internal interfaces, which cannot be had here: the
 * callback shape SuspendCallbackAdapter (which SwitchingSupplier hands out) implements; suspending members
 * return their result or the coroutine suspension marker. */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AdCallback {
    Object refresh(Continuation continuation);

    void clear();

    Object update(boolean z, Continuation continuation);

    Object apply(boolean z, Continuation continuation);
}

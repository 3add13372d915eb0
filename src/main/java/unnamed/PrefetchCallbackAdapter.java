/*
 * Adapts prefetch callbacks from the boundary interface onto a PrefetchListener.
 */
package unnamed;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;

public final class PrefetchCallbackAdapter implements
        PrefetchOperationCallbackBoundaryInterface {
    public final PrefetchListener listener;

    public PrefetchCallbackAdapter(PrefetchListener listener1) {
        listener = listener1;
    }

    @Override
    public void onSuccess() {
        ((MultiCodec) listener).getClass();
    }

    @Override
    public void onFailure(int failureType, String message, int errorCode) {
        if (failureType == 1) {
            new PrefetchFailure(message);
            ((MultiCodec) listener).getClass();
        } else {
            new AppException(message);
            ((MultiCodec) listener).getClass();
        }
    }

}

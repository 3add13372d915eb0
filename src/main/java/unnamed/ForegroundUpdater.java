/*
 * Single asynchronous call that takes a context, a UUID and a ForegroundInfo and returns a
 * ListenableFuture.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface ForegroundUpdater {

    ListenableFuture setForegroundAsync(Context context,
                                        UUID id,
                                        ForegroundInfo info);
}

/*
 * Adapts a ScheduledFuture to a coroutine DisposableHandle, so disposing cancels the scheduled
 * task.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements DisposableHandle {
   public final ScheduledFuture future;

   public ScheduledFutureHandle(ScheduledFuture future) {
      this.future = future;
   }

   @Override
   public final void dispose() {
      // Passing false lets a run that has already started finish without interruption.
      this.future.cancel(false);
   }

   @Override
   public final String toString() {
      return "DisposableFutureHandle[" + this.future + ']';
   }
}

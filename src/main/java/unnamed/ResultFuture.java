/*
 * Blocking Future over an image load. The callbacks loadResource and onLoadFailed record a result
 * or an error, cancel records cancellation, and get blocks in waitForResult until one of these
 * happens. The done flags, resource, exception and request are accessed under this object's
 * monitor, and wait and notifyAll link the callback threads to the waiting one. The lifecycle
 * callbacks and the other target callbacks are empty, so only those two load outcomes and cancel
 * set a done flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResultFuture implements TargetLoader, Future, ImageTarget {
   public boolean resultReady;
   public Object resource;
   public boolean cancelled;
   public boolean failed;
   public LoadException exception;
   public ImageRequest request;

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onLoadStarted(Drawable placeholder) {
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
   }

   @Override
   public final synchronized void onLoadCleared(Drawable placeholder) {
   }

   @Override
   public final synchronized void onResourceReady(Object resource) {
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      ImageRequest toClear;
      synchronized (this) {
         // A future that is already finished cannot be cancelled, so cancel returns false as the
         // Future contract requires.
         if (this.isDone()) {
            return false;
         }

         this.cancelled = true;
         this.notifyAll();
         toClear = null;
         // The request is taken and cleared only when interruption is allowed. clear runs after
         // the synchronized block, so the monitor is not held while the request does its work.
         if (mayInterruptIfRunning) {
            toClear = this.request;
            this.request = null;
         }
      }

      if (toClear != null) {
         toClear.clear();
      }

      return true;
   }

   @Override
   public final synchronized boolean isCancelled() {
      return this.cancelled;
   }

   @Override
   public final synchronized boolean isDone() {
      return this.cancelled || this.resultReady || this.failed;
   }

   @Override
   public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.waitForResult(timeUnit.toMillis(timeout));
   }

   @Override
   public final synchronized ImageRequest getRequest() {
      return this.request;
   }

   @Override
   public final synchronized void setRequest(ImageRequest request) {
      this.request = request;
   }

   @Override
   public final void getSize(SizeReadyCallback cb) {
      // Reports Integer.MIN_VALUE for both width and height, and the callback runs before getSize
      // returns.
      cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
   }

   @Override
   public final void removeCallback(SizeReadyCallback cb) {
   }

   @Override
   public final Object get() throws InterruptedException, ExecutionException {
      try {
         // get() cannot declare TimeoutException, so that exception is passed to
         // ApiCompat2.rethrow instead.
         return this.waitForResult(null);
      } catch (TimeoutException e) {
         ApiCompat2.rethrow(e);
         return null;
      }
   }

   public final synchronized Object waitForResult(Long timeoutMillis) throws InterruptedException, ExecutionException, TimeoutException {
      // A future that is not yet done throws IllegalArgumentException when
      // RequestManager.isOnBackgroundThread is false, while a finished one answers on any thread
      // without waiting.
      if (!this.isDone() && !RequestManager.isOnBackgroundThread()) {
         throw new IllegalArgumentException("You must call this method on a background thread");
      } else if (this.cancelled) {
         throw new CancellationException();
      } else if (this.failed) {
         throw new ExecutionException(this.exception);
      } else if (this.resultReady) {
         return this.resource;
      } else {
         // A null timeout does one untimed wait until a callback or cancel calls notifyAll.
         if (timeoutMillis == null) {
            this.wait(0L);
         } else {
            long timeoutMs = timeoutMillis;
            // Timed waits loop against a fixed deadline, so an early wake only waits out the rest.
            // For example, a 500 ms timeout started at 1000 has deadline 1500, and a wake at 1200
            // waits another 300. A timeout of zero or less skips waiting.
            if (timeoutMs > 0L) {
               long now = System.currentTimeMillis();
               long deadline = now + timeoutMs;

               while(!this.isDone() && now < deadline) {
                  this.wait(deadline - now);
                  now = System.currentTimeMillis();
               }
            }
         }

         // Thread.interrupted also clears the interrupt flag. After waiting, failure is checked
         // before cancellation, and a future that is still not done ends with TimeoutException.
         if (Thread.interrupted()) {
            throw new InterruptedException();
         } else if (this.failed) {
            throw new ExecutionException(this.exception);
         } else if (this.cancelled) {
            throw new CancellationException();
         } else if (!this.resultReady) {
            throw new TimeoutException();
         } else {
            return this.resource;
         }
      }
   }

   @Override
   public final synchronized void onLoadFailed(LoadException exception, ImageTarget model) {
      // The flag and exception are set before notifyAll, so a woken waiter sees both.
      this.failed = true;
      this.exception = exception;
      this.notifyAll();
   }

   @Override
   public final synchronized void loadResource(Object resource, ImageTarget dataSource) {
      this.resultReady = true;
      this.resource = resource;
      this.notifyAll();
   }
}

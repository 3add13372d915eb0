/*
 * Runs one RealCall on the current thread and reports the outcome to a Callback2. While the call
 * runs, the thread takes a name built from the request's redacted URL, and it gets its old name
 * back afterwards. The call's timeout is entered before the response is fetched. The client's
 * dispatcher is told the runnable finished on every exit path, including thrown errors.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ExceptionsKt;

public final class AsyncCallRunnable implements Runnable {
    public final RealCall call;
    public final Callback2 callback;
    /**
     * Per-host call counter that starts at zero. It is volatile so a newly assigned counter object
     * is visible across threads.
     */
    public volatile AtomicInteger callsPerHost;

    public AsyncCallRunnable(RealCall realCall, Callback2 callback2) {
        this.call = realCall;
        this.callback = callback2;
        this.callsPerHost = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String str = "OkHttp ".concat(this.call.request.url.redact());
        RealCall realCall = this.call;
        Thread threadCurrentThread = Thread.currentThread();
        String name = threadCurrentThread.getName();
        threadCurrentThread.setName(str);
        try {
            realCall.timeout.enter();
            boolean signalledCallback = false;
            try {
                Response2 response = realCall.getResponse();
                // Set before onResponse, so an IOException thrown inside the callback itself is
                // only logged and does not also trigger onFailure.
                signalledCallback = true;
                this.callback.onResponse(realCall, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    Platform.log(4, "Callback failure for ".concat(RealCall.describe(realCall)), e);
                } else {
                    this.callback.onFailure(realCall, e);
                }
            } catch (Throwable th) {
                // Any other throwable cancels the call. If no callback has run yet, onFailure gets
                // an IOException that carries the original as suppressed, and the original is then
                // rethrown.
                realCall.cancel();
                if (!signalledCallback) {
                    IOException iOException = new IOException("canceled due to " + th);
                    ExceptionsKt.addSuppressed(iOException, th);
                    this.callback.onFailure(realCall, iOException);
                }
                throw th;
            } finally {
                ImageByteBufferLoader loader = realCall.client;
                // Runs after success, failure or rethrow, so the dispatcher hears of completion
                // even when the call throws.
                loader.dispatcher.finished(this);
            }
        } finally {
            threadCurrentThread.setName(name);
        }
    }
}

/*
 * Job that settles a CompletableFuture: on completion the future gets the value, and on
 * cancellation it completes exceptionally with the cause. As a BiFunction, apply cancels the job
 * whatever arguments it gets and returns Unit. The future's outcome therefore follows the job,
 * while calls to apply send cancellation back into the job.
 */
package unnamed;

import java.util.function.BiFunction$_CC;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class FutureContinuation extends AbstractJob implements BiFunction {
    public final CompletableFuture future;

    @Override
    public final void onCancelled(boolean hasException, Throwable throwable) {
        CompletableFuture future = this.future;
        future.completeExceptionally(throwable);
    }

    @Override
    public final void onCompleted(Object object) {
        CompletableFuture future = this.future;
        future.complete(object);
    }

    @Override
    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object result, Object throwable) {
        Throwable error = (Throwable) throwable;
        // Both arguments are ignored, and every call cancels the job with a null cause.
        this.cancel(null);
        return Unit.INSTANCE;
    }

    public FutureContinuation(CoroutineContext context, CompletableFuture future) {
        super(context, true);
        this.future = future;
    }
}

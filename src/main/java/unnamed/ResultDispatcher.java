/*
 * Modifier node that hands a ViewStateSource to a ResultCallback, either through the node's
 * coroutine scope or at once, and never allows recycling.
 */
package unnamed;

public final class ResultDispatcher extends ModifierNode {
    public ResultCallback callback;
    public DefaultMarker host;

    @Override
    public final boolean canRecycle() {
        return false;
    }

    /**
     * Delivers the value from a launched coroutine while attached, otherwise directly.
     */
    public final void dispatchResult(ResultCallback resultCallback, ViewStateSource viewStateSource) {
        if (isAttached) {
            Job job = (Job) ((ContextScope) getCoroutineScope()).coroutineContext.get(CoroutineKey.KEY);
            DisposableHandle handle = null;
            // Without a Job in the scope's context no completion handler is registered, and the
            // launched block gets a null handle.
            if (job != null) {
                handle = job.invokeOnCompletion(new MultiActionLambda(13, resultCallback, viewStateSource));
            }
            BitmapUtils3.launch(getCoroutineScope(), null, null, new MultiSuspendLambda(resultCallback, viewStateSource, handle, null, 8), 3);
        } else {
            resultCallback.onResult(viewStateSource);
        }
    }
}

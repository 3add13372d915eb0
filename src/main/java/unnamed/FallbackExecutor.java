/*
 * Forwards each command to a delegate and passes a RejectedExecutionException to the rejection
 * handler instead of throwing it. The rejected command does not run, and any other exception from
 * the delegate still propagates.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor
{
    public final Executor delegate;
    public final RejectionHandler errorHandler;
    
    public FallbackExecutor(RejectionHandler handler, Executor executor)
    {
        delegate = executor;
        errorHandler = handler;
    }
    
    @Override
    public final void execute(Runnable command)
    {
        try
        {
            delegate.execute(command);
        }
        catch (RejectedExecutionException e)
        {
            errorHandler.onRejected(e);
        }
    }
}

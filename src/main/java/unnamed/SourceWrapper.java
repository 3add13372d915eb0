/*
 * Adapts a ControllerAdapter whose target is a ConnectionStream into a ReadableSource. close
 * closes that stream, and withSource wraps the stream's source and hands it to the action.
 */
package unnamed;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SourceWrapper implements ReadableSource {
    public final ControllerAdapter delegate;

    public SourceWrapper(final ControllerAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void close() throws IOException {
        ((ConnectionStream) this.delegate.target).close();
    }

    @Override
    public final Object withSource(final boolean doSuspend, final Function2 action, final Continuation continuation) {
        final ConnectionStream delegate = (ConnectionStream) this.delegate.target;
        // Calling getClass throws NullPointerException if the target is null, before any wrapper
        // is built.
        delegate.getClass();
        // The source is wrapped first in SourceReader and then in BufferedSourceWrapper, and
        // whatever the action returns is returned as is.
        return action.invoke(new BufferedSourceWrapper(new SourceReader(delegate.source())), continuation);
    }
}

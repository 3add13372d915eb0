/*
 * A DataSource that passes open and close straight to a wrapped DataSource. It prints as
 * "ForwardingSource3(", then the delegate's text, then ")".
 */
package unnamed;

import java.io.FileNotFoundException;

import kotlin.jvm.internal.Reflection;

public final class ForwardingSource3 extends DataSource {
    public final DataSource delegate;

    public ForwardingSource3(DataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final SharedFile open(RequestKey cacheKey) throws FileNotFoundException {
        // Exceptions such as FileNotFoundException come from the delegate unchanged.
        return delegate.open(cacheKey);
    }

    @Override
    public final void close() {
        delegate.close();
    }

    @Override
    public final String toString() {
        return Reflection.getOrCreateKotlinClass(ForwardingSource3.class).getSimpleName() + "(" + delegate + ")";
    }
}

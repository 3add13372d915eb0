/*
 * Returns null for every protocol, so java.net.URL uses its built-in handlers.
 */
package unnamed;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public final class NullUrlStreamHandlerFactory implements URLStreamHandlerFactory {
    @Override
    public final URLStreamHandler createURLStreamHandler(String str) {
        return null;
    }
}

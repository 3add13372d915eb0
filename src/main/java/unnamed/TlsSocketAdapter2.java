/*
 * A factory contract: matchesSocket tests whether an SSL socket is supported, and buildDelegate
 * builds a TlsSocketAdapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter2
{
    TlsSocketAdapter buildDelegate(final SSLSocket socket) throws NoSuchMethodException;
    
    boolean matchesSocket(final SSLSocket socket);
}

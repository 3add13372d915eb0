/*
 * Contract for a platform-specific TLS helper: it tells whether it handles a given SSLSocket, sets
 * protocols for a hostname, reads back the selected protocol, and reports whether it can be used
 * at all.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    public boolean matchesSocket(SSLSocket sslSocket);

    public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    public void setProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    public boolean isSupported();
}

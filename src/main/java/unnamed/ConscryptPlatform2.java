/*
 * Applies ALPN protocols and session tickets to Conscrypt sockets and reads back the negotiated
 * protocol; other sockets are left untouched and give null.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform2 implements TlsSocketAdapter {
    public static final ConscryptAdapterFactory instance = new ConscryptAdapterFactory();

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket tlsSocket) {
        if (matchesSocket(tlsSocket)) {
            return Conscrypt.getApplicationProtocol(tlsSocket);
        } else {
            return null;
        }
    }

    @Override
    public final void setProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            TlsPlatform platform = TlsPlatform.INSTANCE;
            // ProtocolUtils turns the protocol list into the ALPN name strings that Conscrypt
            // expects.
            Object[] protocolNames = ProtocolUtils.alpnProtocolNames(protocols).toArray(new String[0]);
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolNames);
        }
    }

    @Override
    public final boolean isSupported() {
        // Reports a flag kept in ConscryptSupport; it does not check any socket.
        return ConscryptSupport.conscryptAvailable;
    }
}

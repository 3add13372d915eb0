/*
 * Supplies TLS setup backed by the Conscrypt provider. A static check decides whether Conscrypt
 * can be used, and the constructor creates one provider. newSslContext, newSocketFactory and
 * platformTrustManager build contexts, socket factories and the default X509 trust manager from
 * that provider. On Conscrypt sockets, configureProtocols turns on session tickets and sets the
 * ALPN protocol names, and selectProtocol reads back the negotiated one. Checked exceptions from
 * the JSSE calls are rethrown unchecked through rethrow.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends Platform {
    /**
     * True only when the Conscrypt Version class loads, Conscrypt reports itself available and
     * ConscryptSupport accepts its version; any of the three failing leaves it false.
     */
    public static final boolean conscryptAvailable;
    public final Provider provider;

    static {
        boolean isAvailable = false;
        try {
            // Loading the nested Version class without initialising it probes for the library
            // first, so a missing jar ends in the catch below instead of failing inside the
            // Conscrypt calls.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptSupport.isVersionSupported()) {
                isAvailable = true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            // Conscrypt is not on the classpath
        }
        conscryptAvailable = isAvailable;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String str, List protocols) {
        Objects.requireNonNull(protocols);
        // Sockets from other providers are left untouched: no tickets, no protocols set.
        if (Conscrypt.isConscrypt(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            Iterable iterable = (Iterable) protocols;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                // Every entry except HTTP_1_0 is kept in input order; a list of HTTP_1_0 plus two
                // other versions ends up advertising only the other two protocol strings.
                if (((HttpVersion) obj) != HttpVersion.HTTP_1_0) {
                    arrayList.add(obj);
                }
            }
            // The filtered list's size is used as the capacity hint; 10 is only the fallback for
            // inputs that are not collections.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((HttpVersion) it.next()).protocol);
            }
            Object[] array = arrayList2.toArray(new String[0]);
            Conscrypt.setApplicationProtocols(socket, (String[]) array);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        if (Conscrypt.isConscrypt(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        // Null means no protocol was read because the socket is not a Conscrypt socket.
        return null;
    }

    @Override
    public final SSLContext newSslContext() throws NoSuchAlgorithmException {
        // Every context comes from this instance's provider, not from the default JSSE provider.
        SSLContext sslContext = SSLContext.getInstance("TLS", this.provider);
        Objects.requireNonNull(sslContext);
        return sslContext;
    }

    @Override
    public final SSLSocketFactory newSocketFactory(X509TrustManager x509TrustManager) {
        try {
            Objects.requireNonNull(x509TrustManager);
            SSLContext newSslContext = newSslContext();
            // No key managers and the default SecureRandom, so only the peer's certificate
            // checking is configured.
            newSslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            SSLSocketFactory socketFactory = newSslContext.getSocketFactory();
            Objects.requireNonNull(socketFactory);
            return socketFactory;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public ConscryptPlatform() {
        // One provider per platform instance, reused by every newSslContext call.
        Provider newProvider = Conscrypt.newProvider();
        Objects.requireNonNull(newProvider);
        this.provider = newProvider;
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            Objects.requireNonNull(trustManagers);
            // Only a single X509TrustManager is accepted; any other result is reported with the
            // array's contents in the exception message.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    Objects.requireNonNull(trustManager);
                    X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                    // Makes Conscrypt check hostnames with PlatformHostnameVerifier when this
                    // trust manager is used.
                    Conscrypt.setHostnameVerifier(x509TrustManager, (ConscryptHostnameVerifier) PlatformHostnameVerifier.INSTANCE);
                    return x509TrustManager;
                }
            }
            String arrays = Arrays.toString(trustManagers);
            Objects.requireNonNull(arrays);
            PredefinedParametersSupplier.throwIllegalState(arrays, "Unexpected default trust managers: ");
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}

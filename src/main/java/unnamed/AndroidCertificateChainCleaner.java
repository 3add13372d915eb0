/*
 * Cleans a server certificate chain for OkHttp by handing it to the platform
 * X509TrustManagerExtensions, which checks it against a host name and returns the chain it trusts.
 * In this class the plain trust manager is used only for equality and hashing, so two cleaners
 * built over the same manager instance compare equal. A failed check reaches the caller as an
 * SSLPeerUnverifiedException that the method does not declare.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class AndroidCertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;

    public AndroidCertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares trust managers by reference, which matches hashCode's use of identityHashCode.
        return other instanceof AndroidCertificateChainCleaner && ((AndroidCertificateChainCleaner) other).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public final List clean(List chain, String hostname) {
        // Copies the list into the array form that checkServerTrusted takes; an empty list gives
        // an empty array.
        X509Certificate[] certificates = (X509Certificate[]) ((Collection) chain).toArray(new X509Certificate[0]);
        try {
            // The list returned by checkServerTrusted goes back to the caller in place of the
            // input list.
            List<X509Certificate> trusted = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
            return trusted;
        } catch (CertificateException e) {
            // Chains the original CertificateException as the cause, so its details survive the
            // conversion to an SSL peer error.
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            exception.initCause(e);
            // sneakyThrow always throws, so this throw statement only gives the compiler a path
            // that ends the method.
            throw AndroidCertificateChainCleaner.<RuntimeException>sneakyThrow(exception);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the checked exception passes
        // through unchanged.
        throw (T) thrown;
    }
}

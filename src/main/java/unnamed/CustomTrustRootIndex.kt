/*
 * Finds the trusted root certificate that issued and signed a given certificate by calling a
 * lookup method on the trust manager through reflection. findByIssuerAndSignature returns that
 * anchor's certificate, or null when there is none or the call fails. Equality and hash use both
 * the trust manager and the method.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
) : okhttp3.internal.tls.TrustRootIndex {
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        return try {
            // The certificate is the only argument, and a null anchor yields null.
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor?
            trustAnchor?.trustedCert
        } catch (e: IllegalAccessException) {
            // Access failure is reported through failAssertionWithCause; if that returns, the
            // lookup gives null.
            ThrowHelper.failAssertionWithCause("unable to get issues and signature", e)
            null
        } catch (e: InvocationTargetException) {
            // The reflected method itself threw, which is treated as no matching root.
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTrustRootIndex) return false
        return trustManager == other.trustManager && findByIssuerAndSignatureMethod == other.findByIssuerAndSignatureMethod
    }

    override fun hashCode(): Int {
        var result = trustManager.hashCode()
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
    }
}

/*
 * Adapts the platform android.net.http QuicException to Cronet's QuicException type. The error
 * code and retryability come from a NetworkExceptionWrapper around the platform exception. The
 * close source and QUIC detail code are fixed at 0, and the internal code at -1.
 */
package unnamed;

import org.chromium.net.QuicException;

public final class CronetQuicException extends QuicException {
    public final NetworkExceptionWrapper nativeError;

    public CronetQuicException(android.net.http.QuicException javaException) {
        super(javaException.getMessage(), javaException);
        this.nativeError = new NetworkExceptionWrapper(javaException, true);
    }

    @Override
    public final int getConnectionCloseSource() {
        return 0;
    }

    @Override
    public final int getCronetInternalErrorCode() {
        this.nativeError.getClass();
        return -1;
    }

    @Override
    public final int getErrorCode() {
        return this.nativeError.getErrorCode();
    }

    @Override
    public final int getQuicDetailedErrorCode() {
        return 0;
    }

    @Override
    public final boolean immediatelyRetryable() {
        return this.nativeError.immediatelyRetryable();
    }
}

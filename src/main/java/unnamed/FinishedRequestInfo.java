/*
 * Snapshot of a finished Cronet request that stores the URL, annotations, metrics, finish reason,
 * response info and exception once in the constructor. The RequestFinishedInfo getters return
 * these stored values. The class is abstract, so only a subclass can be created.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

import org.chromium.net.CronetException;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UrlResponseInfo;

public abstract class FinishedRequestInfo extends RequestFinishedInfo {
    public final Collection annotations;
    public final CronetException exception;
    public final RequestFinishedInfo.Metrics metrics;
    public final int reason;
    public final UrlResponseInfo responseInfo;
    public final String url;

    /**
     * Stores every argument as given, with no null checks.
     */
    public FinishedRequestInfo(String url2, Collection annotations2, RequestFinishedInfo.Metrics metrics2, int reason2, UrlResponseInfo responseInfo2, CronetException exception2) {
        this.url = url2;
        this.annotations = annotations2;
        this.metrics = metrics2;
        this.reason = reason2;
        this.responseInfo = responseInfo2;
        this.exception = exception2;
    }

    /**
     * A null annotations collection comes back as an empty list, so callers can iterate without
     * checking, and a non-null one is returned as the stored collection itself.
     */
    @Override
    public final Collection getAnnotations() {
        Collection collection = this.annotations;
        return collection == null ? Collections.emptyList() : collection;
    }

    @Override
    public final CronetException getException() {
        return this.exception;
    }

    @Override
    public final int getFinishedReason() {
        return this.reason;
    }

    @Override
    public final UrlResponseInfo getResponseInfo() {
        return this.responseInfo;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }
}

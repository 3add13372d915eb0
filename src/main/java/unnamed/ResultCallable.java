/*
 * Defers one of fifteen jobs, chosen by kind, until call() runs, casting the single payload to the
 * type that job needs. Several kinds wrap a WebView boundary interface in an adapter object. One
 * decodes a byte stream, one runs a load request through RequestProcessor, and one returns the
 * payload as it is. The remaining kinds call a method on the payload and return its result.
 */
package unnamed;

import androidx.work.impl.utils.IdGenerator;

import com.google.common.util.concurrent.Callables;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class ResultCallable implements Callable {
    /**
     * Selects the branch in call(); any value outside 0 to 13 takes the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the branch that kind selects, or the cast throws
     * ClassCastException.
     */
    public final Object payload;

    public ResultCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                return Callables.d(payload);
            case 1:
                return IdGenerator.b((IdGenerator) payload);
            case 2:
                JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) payload;
                return new JsReplyProxyAdapter(jsReplyProxyBoundaryInterface);
            case 3:
                // Decodes the stream with null as the second argument.
                return StreamDecoder.decode((ByteArrayInputStream) payload, null);
            case 4:
                WebViewNavigationBoundaryInterface webViewNavigationBoundaryInterface = (WebViewNavigationBoundaryInterface) payload;
                NavigationAdapter navigationAdapter = new NavigationAdapter();
                // The adapter is built empty, and its boundary field is set afterwards rather than
                // passed in.
                navigationAdapter.boundary = webViewNavigationBoundaryInterface;
                return navigationAdapter;
            case 5:
                WebViewPageBoundaryInterface webViewPageBoundaryInterface = (WebViewPageBoundaryInterface) payload;
                return new PageAdapter(webViewPageBoundaryInterface);
            case 6:
                LoadRequest loadRequest = (LoadRequest) payload;
                // The processor is started first; the request's key, options and defaults are then
                // handed to it.
                RequestProcessor.ensureStarted();
                return RequestProcessor.process(loadRequest.key, loadRequest.options, loadRequest.defaults);
            case 7:
                // Returns the payload unchanged, after a cast that checks it is a PreparedResult.
                return (PreparedResult) payload;
            case 8:
                WebViewRendererBoundaryInterface webViewRendererBoundaryInterface = (WebViewRendererBoundaryInterface) payload;
                RendererPeer rendererPeer = new RendererPeer();
                rendererPeer.boundary = webViewRendererBoundaryInterface;
                return rendererPeer;
            case 9:
                return ((ads_mobile_sdk.hi3) payload).b();
            case 10:
                return ((ads_mobile_sdk.jg) payload).b();
            case 11:
                return ((ads_mobile_sdk.jl0) payload).c();
            case 12:
                return ((ads_mobile_sdk.ls0) payload).c();
            case 13:
                return ((ads_mobile_sdk.ul0) payload).b();
            default:
                // The value from the payload's get() is cast before being returned.
                return (ads_mobile_sdk.ak) ((ValueProvider4) payload).get();
        }
    }
}

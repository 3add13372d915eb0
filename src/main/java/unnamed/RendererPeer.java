/*
 * Associates WebView render processes with RendererPeer objects. The peers are cached in a
 * WeakHashMap so that an entry can go once its process is no longer strongly reachable.
 */
package unnamed;

import android.webkit.WebViewRenderProcess;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class RendererPeer extends RenderProcessBase {

    public static final WeakHashMap peers = new WeakHashMap<>();
    public WebViewRendererBoundaryInterface boundaryInterface;

    /**
     * Returns the peer cached for this process, creating and caching a new one on a miss, so
     * repeated calls for the same process return the same peer.
     */
    public static RendererPeer getPeer(WebViewRenderProcess webViewRenderProcess) {
        WeakHashMap weakHashMap = peers;
        RendererPeer rendererPeer = (RendererPeer) weakHashMap.get(webViewRenderProcess);
        if (rendererPeer != null) {
            return rendererPeer;
        }
        RendererPeer newPeer = new RendererPeer();
        new WeakReference<>(webViewRenderProcess);
        weakHashMap.put(webViewRenderProcess, newPeer);
        return newPeer;
    }

    /**
     * Adapts the invocation handler to the boundary interface and asks it for an existing peer, or
     * for one built through ResultCallable.
     */
    public static RendererPeer createPeer(InvocationHandler invocationHandler) {
        WebViewRendererBoundaryInterface boundary = (WebViewRendererBoundaryInterface) AdUtils.castInterface(WebViewRendererBoundaryInterface.class, invocationHandler);
        return (RendererPeer) boundary.getOrCreatePeer(new ResultCallable(boundary, 8));
    }
}

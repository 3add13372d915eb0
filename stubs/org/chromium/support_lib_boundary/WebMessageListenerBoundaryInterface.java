/* Stand-in for org.chromium.support_lib_boundary (the WebView support-library boundary interfaces shipped inside androidx.webkit, which is not served): only the members the app calls. */
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebMessageListenerBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy);
}

/* Stand-in for org.chromium.support_lib_boundary (the WebView support-library boundary interfaces shipped inside androidx.webkit, which is not served): only the members the app calls. */
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface ProfileStoreBoundaryInterface {
    InvocationHandler getOrCreateProfile(String name);
}

/* Stand-in for org.chromium.support_lib_boundary (the WebView support-library boundary interfaces shipped inside androidx.webkit, which is not served): only the members the app calls. */
package org.chromium.support_lib_boundary;

import java.util.Set;
import java.util.concurrent.Executor;

public interface WebViewStartUpConfigBoundaryInterface {
    Executor getBackgroundExecutor();

    boolean shouldRunUiThreadStartUpTasks();

    Set<String> getProfileNamesToLoad();
}

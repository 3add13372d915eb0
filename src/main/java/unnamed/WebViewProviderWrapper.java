/*
 * Holds a WebViewProviderBoundaryInterface for the lifetime of this wrapper, fixed at
 * construction.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderWrapper {
    public final WebViewProviderBoundaryInterface boundary;

    public WebViewProviderWrapper(WebViewProviderBoundaryInterface instance) {
        super();
        this.boundary = instance;
    }
}

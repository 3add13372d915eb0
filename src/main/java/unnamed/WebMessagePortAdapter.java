/*
 * Two public fields, one for a platform WebMessagePort and one for a support-library boundary
 * port; this class sets neither.
 */
package unnamed;

import android.webkit.WebMessagePort;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WebMessagePortAdapter extends WebMessagePortBase {
    public WebMessagePort platformPort;
    public WebMessagePortBoundaryInterface supportPort;
}

/*
 * Wraps the window sidecar library. getSidecar fetches the implementation for the application
 * context, and getSidecarApiVersion parses the reported API version string through
 * ScaleFactorUtils.parseVersion.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class WindowSidecarHelper {
    public static SidecarInterface getSidecar(Context context) {
        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }

    public static SidecarVersion getSidecarApiVersion() {
        try {
            String className = SidecarProvider.getApiVersion();
            // A null or empty version string, a missing sidecar class, or an unsupported call each
            // lead to the null return below.
            if (!TextUtils.isEmpty(className)) {
                SidecarVersion defaultM = SidecarVersion.DEFAULT;
                return ScaleFactorUtils.parseVersion(className);
            }
        } catch (NoClassDefFoundError | UnsupportedOperationException e) {
// Do nothing, null will be returned
        }
        return null;
    }
}

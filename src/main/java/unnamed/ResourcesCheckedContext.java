/*
 * Context wrapper base class with a static helper that checks whether a context's Resources are a
 * BaseDispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourcesCheckedContext extends ContextWrapper {
    public static final Object unsetValue = null;

    protected ResourcesCheckedContext() {
        // The base context is null, so a subclass must attach a real base before any delegated
        // Context call.
        super(null);
    }

    public static void ensureResourcesWrapper(Context context) {
        if (!(context.getResources() instanceof BaseDispatcher)) {
            context.getResources();
            int fetchResId = ResourceIds.id;
        }
    }
}

/*
 * A final ComponentInfoItem that passes its owner and component name straight to the superclass.
 */
package unnamed;

import android.content.ComponentName;

public final class AppInfoItem extends ComponentInfoItem {
    public AppInfoItem(ComponentOwner owner, ComponentName componentName) {
        super(owner, componentName);
    }
}

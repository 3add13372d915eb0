/*
 * Abstract Resources base whose constructor passes null to its superclass.
 */
package unnamed;

import android.content.res.Resources;

public abstract class BaseResources extends Resources {
    protected BaseResources() {
        super(null);
    }
}

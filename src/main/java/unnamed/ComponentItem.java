/*
 * Item base type that adds a public ComponentName field to ItemInfo2.
 */
package unnamed;

import android.content.ComponentName;

public abstract class ComponentItem extends ItemInfo2 {
    public ComponentName componentName;

    public ComponentItem() {
    }
}

package unnamed;

import android.content.ComponentName;

/**
 * Tells whether a component (of an item, inside a folder or not) passes a filter.
 */
public interface ComponentMatcher {
    boolean onComponentAllowed(FolderInfo folderInfo, ItemInfo2 itemInfo, ComponentName componentName);
}

package unnamed;

import android.content.ComponentName;

/**
 * Decides whether an app (by its component) may go into a folder with the given item.
 */
public interface ComponentMatcher {
    boolean onComponentAllowed(FolderInfo folderInfo, ItemInfo2 itemInfo, ComponentName componentName);
}

package unnamed;

import com.r.draggablegridviewpager.DraggableGridViewPager;
import com.r.draggablegridviewpager.DraggableGridViewPagerTestActivity;

import java.util.ArrayList;

/**
 * One listener class shared by several call sites; kind picks the branch and fixes the class that
 * value is cast to. Kind 19: the drawer's custom-order screen (DraggableGridViewPagerTestActivity)
 * hears a drag that moved an app from one place to another.
 */
public final class ActionHandler2 implements DraggableGridViewPager.OnRearrangeListener {
    public final int kind;
    public final Object value;

    public ActionHandler2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Moves the app in the screen's list, then renumbers every app between the two places and
     * queues its stored drawer item for the write-back that Done runs.
     */
    @Override
    public void onRearrange(int oldIndex, int newIndex) {
        DraggableGridViewPagerTestActivity activity = (DraggableGridViewPagerTestActivity) value;
        ArrayList appList = activity.appList;
        appList.add(newIndex, appList.remove(oldIndex));
        for (int i = Math.min(oldIndex, newIndex); i <= Math.max(oldIndex, newIndex); i++) {
            AppInfo info = (AppInfo) appList.get(i);
            DrawerItem item = (DrawerItem) activity.itemsByKey.get(info.componentName.flattenToString());
            if (item != null) {
                item.index = i;
                if (!activity.selectedItems.contains(item)) {
                    activity.selectedItems.add(item);
                }
            }
        }
    }
}

package unnamed;

import java.util.ArrayList;

public final class WorkspaceUtils {
    private WorkspaceUtils() {
    }

    /**
     * Splits items into those shown on the given screens (hotseat items and desktop items of
     * those screens) and the rest.
     */
    public static void splitByScreen(ScreenIdSet screens, ArrayList items, ArrayList current, ArrayList other) {
        for (Object o : items) {
            ItemInfo2 item = (ItemInfo2) o;
            if (item.container == ItemInfo2.CONTAINER_HOTSEAT
                    || (item.container == ItemInfo2.CONTAINER_DESKTOP && screens.contains((int) item.screenId))) {
                current.add(item);
            } else {
                other.add(item);
            }
        }
    }
}

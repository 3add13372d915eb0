/*
 * Three static lists, empty at class load and shared by every caller of this class.
 */
package unnamed;

import java.util.ArrayList;

public abstract class WallpaperLists {
    public static final ArrayList resultList = new ArrayList();
    public static final ArrayList pendingList = new ArrayList();
    public static final ArrayList instanceList = new ArrayList();
}

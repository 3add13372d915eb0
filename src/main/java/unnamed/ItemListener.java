/*
 * Callbacks for the start and end of a load and for the loaded list.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemListener {
    void onLoadStarted();
    void onLoadFinished();
    void onItemsLoaded(ArrayList list);
}

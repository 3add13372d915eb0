/*
 * Callbacks for a changed list, given as an ArrayList, and for a refresh.
 */
package unnamed;

import java.util.ArrayList;

public interface ThemeListListener {
    void onListChanged(ArrayList arrayList);

    void onRefresh();
}

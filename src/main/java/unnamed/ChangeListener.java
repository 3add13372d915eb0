/*
 * Single-method callback receiving a bt value and an untyped List.
 */
package unnamed;

import java.util.List;

public interface ChangeListener {
    void onListChanged(bt result, List purchases);
}

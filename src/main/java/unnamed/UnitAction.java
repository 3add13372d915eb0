/*
 * Single-method interface whose invoke runs an action and returns kotlin Unit.
 */
package unnamed;

import kotlin.Unit;

public interface UnitAction {
    Unit invoke();
}

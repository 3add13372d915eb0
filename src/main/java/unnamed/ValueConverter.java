/*
 * Declares a conversion that derives a value from a composition local map.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public interface ValueConverter {
    Object convert(CompositionLocalMap map);
}

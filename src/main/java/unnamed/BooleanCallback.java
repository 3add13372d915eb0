/*
 * Callback that receives one boolean result and returns Kotlin's Unit.
 */
package unnamed;

import kotlin.Unit;

public interface BooleanCallback {
    Unit onResult(boolean z);
}

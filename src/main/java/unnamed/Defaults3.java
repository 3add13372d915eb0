/*
 * Holds the main-thread coroutine dispatcher in a static constant, assigned once when the class
 * initializes.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class Defaults3 {

    static {
        // kotlinx's main-thread dispatcher (Dispatchers.Main).
        defaultValue = Dispatchers.getMain();
    }

    public static final MainCoroutineDispatcher defaultValue;
}

/*
 * Contract for a handler that receives a Bundle with a Kotlin Continuation and returns an Object.
 */
package unnamed;

import android.os.Bundle;

import kotlin.coroutines.Continuation;

public interface BundleHandler {
    Object handle(Bundle bundle, Continuation continuation);
}

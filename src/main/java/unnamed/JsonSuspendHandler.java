/*
 * Callback that handles a Gson JsonObject as a Kotlin suspend call.
 */
package unnamed;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

public interface JsonSuspendHandler {
    Object process(JsonObject jsonObject, Continuation continuation);
}

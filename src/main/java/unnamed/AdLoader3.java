package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * The Object returned by load is either the result or the Kotlin coroutine suspension marker.
 */
public interface AdLoader3 {

    /**
     * Suspending call; the result is delivered through the continuation.
     */
    Object load(Context context, ads_mobile_sdk.ia adRequest, Continuation continuation);

}

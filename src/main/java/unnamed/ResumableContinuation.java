/*
 * Extends a Kotlin Continuation with try-resume, complete-resume, cancel, active-check and
 * immediate-resume operations. The try and complete variants take a three-argument cancellation
 * callback.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public interface ResumableContinuation extends Continuation {
    FoldPosture tryResume(Object value, Function3 onCancellation);

    boolean cancel(Throwable cause);

    boolean isActive();

    void completeResume(Object value, Function3 onCancellation);

    void resumeImmediately(Object value);
}

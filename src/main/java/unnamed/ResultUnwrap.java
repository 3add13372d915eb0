package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;

public abstract class ResultUnwrap {

    /**
     * A CompletedExceptionally becomes a failed Result carrying its cause. Any other value becomes a
     * success. (Result is an inline class: its constructor-impl, not callable from Java, returns
     * the value unchanged, so the boxed form is the value itself.)
     */
    public static final Object unwrap(Object obj) {
        if (obj instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) obj).cause);
        }
        return obj;
    }
}

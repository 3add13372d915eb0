package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class ResultUnwrap {

    /**
     * A cd0 becomes a failed Result carrying its a. Any other value becomes a success.
     */
    public static final Object unwrap(Object obj) {
        if (obj instanceof cd0) {
            Result.Companion companion = Result.Companion;
            return Result.constructor_impl(ResultKt.createFailure(((cd0) obj).a));
        }
        return Result.constructor_impl(obj);
    }
}

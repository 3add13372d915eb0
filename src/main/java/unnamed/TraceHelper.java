package unnamed;

import android.os.Trace;

/**
 * Static wrappers around the async section and enabled-state methods of {@link Trace}.
 */

public abstract class TraceHelper {

    /**
     * End must use the same name and id as its begin; Trace takes the name first.
     */
    public static void endAsync(int traceEventId, String displayableName) {
        Trace.endAsyncSection(displayableName, traceEventId);
    }

    public static void beginAsync(int traceEventId, String displayableName) {
        Trace.beginAsyncSection(displayableName, traceEventId);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }


}

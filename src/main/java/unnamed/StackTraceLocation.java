/*
 * Reports the full printed stack trace of a stored throwable as its start-up location text, built
 * again on each call.
 */
package unnamed;

import androidx.webkit.StartUpLocation;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceLocation implements StartUpLocation {
    public final Throwable throwable;

    public StackTraceLocation(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final String getStackInformation() {
        StringWriter stringWriter = new StringWriter();
        this.throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }
}

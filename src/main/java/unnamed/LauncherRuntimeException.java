/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class LauncherRuntimeException extends AndroidRuntimeException {
    public LauncherRuntimeException(String str) {
        super(str);
    }
}

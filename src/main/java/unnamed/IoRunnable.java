/*
 * Task with no result whose run may throw an IOException to its caller.
 */
package unnamed;

import java.io.IOException;

public interface IoRunnable {
    public void run() throws IOException;
}

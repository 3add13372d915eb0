package unnamed;

import java.io.File;

/**
 * Writes decoded data to a cache file; true when it was written.
 */
public interface ImageCallback {
    boolean handle(Object data, File file, Options options);
}

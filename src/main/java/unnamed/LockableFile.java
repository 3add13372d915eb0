package unnamed;

import java.io.IOException;

/** A file lock taken on a path, held until released. */
public interface LockableFile {
    void lockFile() throws IOException;
}

package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Opens the file channel that an upload reads from.
 */
public interface ChannelOpener {
    FileChannel openChannel() throws IOException;
}

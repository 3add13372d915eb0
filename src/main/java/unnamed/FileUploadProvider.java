/*
 * Serves a file as a Cronet upload body through a FileChannel that a ChannelOpener creates on
 * first use. getLength, read and rewind all go through getChannel, which uses double-checked
 * locking on the volatile channel field so that concurrent first calls open only one channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadProvider extends UploadDataProvider {

  public final ChannelOpener source;
  public volatile FileChannel channel;
  public final Object lock = new Object();

  public FileUploadProvider(ChannelOpener source) {
    this.source = source;
  }

  /** Opens the channel lazily on first use. */
  public final FileChannel getChannel() throws IOException {
    if (this.channel == null) {
      synchronized (this.lock) {
        if (this.channel == null) {
          channel = source.openChannel();
        }
      }
    }
    return this.channel;
  }

  @Override
  public final void close() throws IOException {
    // close never opens a channel; it closes one only if an earlier call opened it.
    AbstractInterruptibleChannel current = this.channel;
    if (current != null) {
      current.close();
    }
  }

  @Override
  public final long getLength() throws IOException {
    return getChannel().size();
  }

  @Override
  public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer.hasRemaining()) {
      FileChannel ch = getChannel();
      int bytes = 0;
      // Keep reading until at least one byte arrives or the end of the file is hit.
      while (bytes == 0) {
        int read = ch.read(byteBuffer);
        if (read == -1) {
          break;
        }
        bytes += read;
      }
      // false marks this as not the final chunk, which is the value used for uploads of known
      // length. A read that hits end of file with zero bytes is still reported as a success.
      uploadDataSink.onReadSucceeded(false);
      return;
    }
    ApiCompat2.throwIllegalState("Cronet passed a buffer with no bytes remaining");
  }

  @Override
  public final void rewind(UploadDataSink uploadDataSink) throws IOException {
    // Rewinding moves the channel back to offset zero so the body can be sent again.
    getChannel().position(0L);
    uploadDataSink.onRewindSucceeded();
  }
}

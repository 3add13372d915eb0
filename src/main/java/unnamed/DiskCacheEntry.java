/*
 * Describes one cache key's pair of value files in the cache directory: clean files "key.0" and
 * "key.1", and temporary files "key.0.tmp" and "key.1.tmp". It also tracks their lengths, the
 * readable and writable flags, the current editor, a sequence number and a count of open readers.
 * snapshot opens both clean files when the entry is readable and not being edited. While the cache
 * is open, each stream is wrapped in a ReleasingStream and counted in openCount. A missing clean
 * file makes snapshot close what it opened, remove the entry and return null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public final class DiskCacheEntry {

  public final ArrayList cleanFiles;

  public Editor editor;
  public final long[] lengths;
  public boolean readable;
  public long sequenceNumber;
  public final String key;
  public final ArrayList dirtyFiles;
  public final DiskCache cache;
  public boolean writable;
  public int openCount;

  public DiskCacheEntry(DiskCache cache, String key) {
    this.cache = cache;
    this.key = key;
    lengths = new long[2];
    cleanFiles = new ArrayList<>();
    dirtyFiles = new ArrayList<>();
    // For example, key "abc" yields abc.0, abc.0.tmp, abc.1 and abc.1.tmp. setLength trims the
    // builder back to "abc." before each index.
    StringBuilder builder = new StringBuilder(key);
    builder.append('.');
    int truncateTo = builder.length();
    for (int i = 0; i < 2; i++) {
      builder.append(i);
      cleanFiles.add(new File(this.cache.directory, builder.toString()));
      builder.append(".tmp");
      dirtyFiles.add(new File(this.cache.directory, builder.toString()));
      builder.setLength(truncateTo);
    }
  }

  public final Snapshot snapshot() throws CloneNotSupportedException {
    byte[] emptyBytes = ThreadUtil.EMPTY_BYTES;
    if (!readable) {
      return null;
    }
    DiskCache cache = this.cache;
    // While the cache is open, an active editor or the writable flag blocks reads. Once the cache
    // is closed, these no longer block reads.
    if (!cache.closed && (editor != null || writable)) {
      return null;
    }
    ArrayList sources = new ArrayList<>();
    // Copying the lengths means later writes to this entry do not change a snapshot that has
    // already been handed out.
    long[] lengths = (long[]) this.lengths.clone();
    try {
      for (int i = 0; i < 2; i++) {
        File file = (File) cleanFiles.get(i);
        Logger logger = LoggerHolder.LOGGER;
        FileSource source = new FileSource(new FileInputStream(file), Timeout.NONE);
        Object opened = source;
        if (!cache.closed) {
          // openCount grows only for streams that are wrapped while the cache is open.
          openCount++;
          opened = new ReleasingStream(source, cache, this);
        }
        sources.add(opened);
      }
      return new Snapshot(this.cache, key, sequenceNumber, sources, lengths);
    } catch (FileNotFoundException ignored) {
      // The streams opened before the missing file are closed. A failure while removing the entry
      // is ignored, so the caller just gets null.
      for (BufferedSource rs : (ArrayList<BufferedSource>) sources) {
        ThreadUtil.closeQuietly(rs);
      }
      try {
        cache.removeEntry(this);
      } catch (IOException ignored2) {
      }
      return null;
    }
  }
}

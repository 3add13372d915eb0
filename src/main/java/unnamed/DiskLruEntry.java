/*
 * Holds one cache key's per-value file names and sizes, built from the cache's directory and
 * valueCount.
 */
package unnamed;

import java.io.File;

public final class DiskLruEntry {
  public final String key;

  /** Lengths of this entry's files. */
  public final long[] lengths;

  /** File objects for this entry. */
  public final File[] cleanFiles;
  /**
   * Uses the same index as cleanFiles, with .tmp appended to that name.
   */
  public final File[] dirtyFiles;
  public final LruDiskCache cache;
  public boolean readable;

  public EntryEditor currentEditor;

  public DiskLruEntry(final LruDiskCache cache, final String key) {
    /*
     * One builder is reused for all file names.
     */
    this.cache = cache;
    this.key = key;
    final int valueCount = cache.valueCount;
    final File directory = cache.directory;
    this.lengths = new long[valueCount];
    this.cleanFiles = new File[valueCount];
    this.dirtyFiles = new File[valueCount];

    StringBuilder fileBuilder = new StringBuilder(key);
    fileBuilder.append('.');
    // truncateTo marks the end of "key.". Resetting to it on each pass gives key "abc" with
    // valueCount 2 the names abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
    int truncateTo = fileBuilder.length();
    for (int i = 0; i < valueCount; i++) {
      fileBuilder.append(i);
      this.cleanFiles[i] = new File(directory, fileBuilder.toString());
      fileBuilder.append(".tmp");
      this.dirtyFiles[i] = new File(directory, fileBuilder.toString());
      fileBuilder.setLength(truncateTo);
    }
  }

  public final String joinLengths() {
    // Each length gets a leading space, so {12, 0} gives " 12 0" and an empty array gives "".
    final StringBuilder sb = new StringBuilder();
    for (final long length : this.lengths) {
      sb.append(' ');
      sb.append(length);
    }
    return sb.toString();
  }
}

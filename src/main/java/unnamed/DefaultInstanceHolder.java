/*
 * Adds nothing to DownloadState and exposes one shared INSTANCE.
 */
package unnamed;

public final class DefaultInstanceHolder extends DownloadState {
   public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}

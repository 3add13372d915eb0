package unnamed;

/**
 * A step of a resource download, as the download observers receive it: DefaultInstanceHolder (idle),
 * DownloadStarted, DownloadProgress, ExtractingProgress or ErrorResult.
 */
public abstract class DownloadState {
}

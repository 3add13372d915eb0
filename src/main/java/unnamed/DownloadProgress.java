/*
 * Immutable download state holding a progress count and a total; two instances are equal exactly
 * when both numbers match.
 */
package unnamed;

public final class DownloadProgress extends DownloadState {
    public final int progress;
    public final int total;

    public DownloadProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        return this.progress == downloadProgress.progress &&
               this.total == downloadProgress.total;
    }

    @Override
    public int hashCode() {
        // Example: progress 3 with total 10 gives 31*3+10 = 103, and equal objects always get
        // equal hashes.
        return (31 * this.progress) + this.total;
    }

    @Override
    public String toString() {
        return "Downloading(progress=" + this.progress + ", total=" + this.total + ")";
    }
}

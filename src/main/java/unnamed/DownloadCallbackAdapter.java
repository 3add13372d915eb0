/*
 * Download callback for a FramePhotoView. When the file is already downloaded, it posts an
 * ActionRunnable to the view. Failure and progress reports are ignored.
 */
package unnamed;

import com.lib.request.Request;

public final class DownloadCallbackAdapter implements Request.DownloadCallback {
    public final FramePhotoView photoView;

    public DownloadCallbackAdapter(FramePhotoView photoPagerView) {
        this.photoView = photoPagerView;
    }

    @Override
    public final void onAlreadyDownloaded() {
        this.photoView.post(new ActionRunnable(this, 16));
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onProgress(long j, long j2) {
    }
}

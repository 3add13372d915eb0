/*
 * Download callback bound to one icon-pack option at one adapter position. Progress and failure
 * reports are ignored; only an already-downloaded result leads to action.
 */
package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

public final class IconPackDownloadCallback2 implements Request.DownloadCallback {
    public final IconPackEditAdapter owner;
    public final DownloadDialog imageView;
    public final IconPack2Option option;
    public final int position;

    public IconPackDownloadCallback2(IconPackEditAdapter iconPackEditAdapter, DownloadDialog thumbnail, IconPack2Option option, int position) {
        this.owner = iconPackEditAdapter;
        this.imageView = thumbnail;
        this.option = option;
        this.position = position;
    }

    @Override
    public final void onProgress(long current, long total) {
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onAlreadyDownloaded() {
        // Posting onto the host's section view runs TaskRunnable4, which carries the dialog,
        // option and position, on the UI thread, whichever thread delivers this callback.
        this.owner.host.sectionView.post(new TaskRunnable4(this, this.imageView, this.option, this.position));
    }
}

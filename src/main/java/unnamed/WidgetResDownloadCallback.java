package unnamed;

import com.lib.request.Request;
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;

import java.io.File;
import java.io.IOException;

/**
 * The http branch of WidgetResourceDownloader: once the widget's archive is on disk it is unzipped
 * into the resource directory and the result goes to the callback once; a failed download reports
 * an error.
 */
public final class WidgetResDownloadCallback implements Request.DownloadCallback {
    private final File archive;
    private final File destDir;
    private final DownloadResultCallback callback;
    private final WidgetApplyInfo info;

    public WidgetResDownloadCallback(File archive, File destDir, DownloadResultCallback callback, WidgetApplyInfo info) {
        this.archive = archive;
        this.destDir = destDir;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void onAlreadyDownloaded() {
        try {
            LauncherUtils.unzip(archive, destDir);
            callback.onSuccess(info);
        } catch (Exception e) {
            callback.onError(info, e);
        }
    }

    @Override
    public void onFailure() {
        callback.onError(info, new IOException("download failed: " + archive.getName()));
    }

    @Override
    public void onProgress(long progress, long total) {
    }
}

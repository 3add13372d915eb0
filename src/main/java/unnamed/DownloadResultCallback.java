package unnamed;

import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;

/**
 * Told once how preparing a widget's resources (WidgetResourceDownloader) ended: the resource
 * directory is ready, or the error that stopped it.
 */
public interface DownloadResultCallback {
    void onSuccess(WidgetApplyInfo info);

    void onError(WidgetApplyInfo info, Throwable error);
}

/*
 * The target directory is derived from widgetType and widgetName through PrefUtils and ends up
 * either reused or rebuilt. A blank url is rejected, and a directory already holding
 * layer_cfg.json counts as ready. Any other existing directory is deleted before it is refilled.
 * An http url is downloaded as "<destDir>.zip"; any other url is copied out of resourceDir and
 * unzipped.
 */
package unnamed;

import android.content.Context;

import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.util.HashMap;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

/**
 * Prepares a widget's resource directory from an existing extraction, a remote url or a bundled
 * archive. Each local branch reports to the callback once. The http branch reports through
 * WidgetResDownloadCallback.
 */
public final class WidgetResourceDownloader {
    public final void download(Context context, WidgetApplyInfo info, File resourceDir, DownloadResultCallback callback) {
        // context, info, widgetType and widgetName must be non-null; the getClass calls throw
        // NullPointerException otherwise.
        context.getClass();

        String url = info.downloadUrl;
        // This check runs before any file work, so a missing url never deletes an existing
        // directory.
        if (url == null || StringsKt.isBlank(url)) {
            AppLogger.tag("WidgetResDownloader");
            String widgetName = info.widgetName;
            AppLogger.log();
            callback.onError(info, new IllegalArgumentException("downloadUrl is null or blank"));
            return;
        }

        String widgetType = info.widgetType;
        String widgetName = info.widgetName;
        widgetType.getClass();
        widgetName.getClass();
        File destDir = PrefUtils.Companion.getResSubFile(context, widgetType, widgetName);

        // An already extracted resource directory contains its layer config
        if (destDir.exists() && new File(destDir, "layer_cfg.json").isFile()) {
            AppLogger.tag("WidgetResDownloader");
            AppLogger.log();
            // Success is reported with no network or disk writes.
            callback.onSuccess(info);
            return;
        }

        // A directory without layer_cfg.json counts as incomplete and is removed, so extraction
        // starts from empty.
        if (destDir.exists()) {
            AppLogger.tag("WidgetResDownloader");
            AppLogger.w("WidgetResDownloader");
            FilesKt.deleteRecursively(destDir);
        }

        if (StringsKt.startsWith(url, "http", false)) {
            AppLogger.tag("WidgetResDownloader");
            AppLogger.log();
            SharedStateHolder stateHolder = new SharedStateHolder(29, callback, info, widgetName, false);
            HashMap taskMap = Request.pendingDownloads;
            // The archive goes beside destDir as "<destDir>.zip" and is unzipped into destDir.
            File archive = new File(destDir.getPath() + ".zip");
            // After this call, the callback is reported only through WidgetResDownloadCallback,
            // which is given both the archive and destDir.
            Request.Companion.downloadResource(context, url, archive, new WidgetResDownloadCallback(archive, destDir, callback, info));
        } else {
            // Otherwise the url names a file bundled inside the resource directory
            File sourceFile = new File(resourceDir, url);
            if (sourceFile.exists()) {
                try {
                    AppLogger.tag("WidgetResDownloader");
                    AppLogger.log();

                    // The bundled archive is copied under widgetType with url as its name,
                    // overwriting any earlier copy, then unzipped into destDir.
                    File destFile = PrefUtils.Companion.getResSubFile(context, widgetType, url);
                    FilesKt.copyTo(sourceFile, destFile, true, 8192);
                    String destPath = destDir.getAbsolutePath();
                    destPath.getClass();
                    LauncherUtils.unzip(destFile, new File(destPath));

                    AppLogger.tag("DefaultResDownloadHelper");
                    AppLogger.log();
                    callback.onSuccess(info);
                } catch (Exception e) {
                    AppLogger.tag("WidgetResDownloader");
                    AppLogger.e();
                    callback.onError(info, e);
                }
            } else {
                // A missing source file is reported with its absolute path in the message.
                AppLogger.tag("WidgetResDownloader");
                String path = sourceFile.getAbsolutePath();
                AppLogger.w("WidgetResDownloader");
                IllegalArgumentException error = new IllegalArgumentException(StringUtils.concat("Source file not found: ", path));
                callback.onError(info, error);
            }
        }
    }
}

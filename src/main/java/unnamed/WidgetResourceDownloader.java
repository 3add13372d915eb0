package unnamed;

import kotlin.text.StringsAliasKt;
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
 * DownloadCallbackAdapter.
 */
public final class WidgetResourceDownloader {
    public final void download(Context context, WidgetApplyInfo info, File resourceDir, DownloadResultCallback callback) {
        context.getClass();

        String url = info.downloadUrl;
        // A missing or blank url fails at once, before any directory is looked up or deleted.
        if (url == null || StringsKt.isBlank(url)) {
            AppLogger.callbackHolder.setAll("WidgetResDownloader");
            String widgetName = info.widgetName;
            CallbackHolder.broadcast(widgetName);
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
            AppLogger.callbackHolder.setAll("WidgetResDownloader");
            CallbackHolder.broadcast(destDir.getAbsolutePath());
            callback.onSuccess(info);
            return;
        }

        // A directory without layer_cfg.json counts as a partial extraction. It is deleted so the
        // download or unzip starts from empty.
        if (destDir.exists()) {
            AppLogger.callbackHolder.setAll("WidgetResDownloader");
            CallbackHolder.broadcastWarning(destDir.getAbsolutePath());
            FilesKt.deleteRecursively(destDir);
        }

        // Urls passing the "http" check go to Request. Success or failure reaches the callback
        // through the adapter, not from this method.
        if (StringsAliasKt.S(url, "http")) {
            AppLogger.callbackHolder.setAll("WidgetResDownloader");
            CallbackHolder.broadcast(widgetName, url);
            SharedStateHolder stateHolder = new SharedStateHolder(29, callback, info, widgetName, false);
            HashMap taskMap = Request.taskMap;
            Request.Companion.downloadFile(context, url, destDir, new DownloadCallbackAdapter(url, stateHolder));
        } else {
            // Otherwise the url names a file bundled inside the resource directory
            File sourceFile = new File(resourceDir, url);
            if (sourceFile.exists()) {
                try {
                    AppLogger.callbackHolder.setAll("WidgetResDownloader");
                    CallbackHolder.broadcast(sourceFile.getAbsolutePath());

                    // The archive is first copied under the widget type using the url as its name,
                    // then unzipped into destDir. A failed copy or unzip is caught below and
                    // reported as an error.
                    File destFile = PrefUtils.Companion.getResSubFile(context, widgetType, url);
                    FileUtils.copy(sourceFile, destFile);
                    String destPath = destDir.getAbsolutePath();
                    destPath.getClass();
                    FileUtils.unzip(destFile, destPath);

                    AppLogger.callbackHolder.setAll("DefaultResDownloadHelper");
                    CallbackHolder.broadcast(sourceFile.getName(), destDir.getAbsolutePath());
                    callback.onSuccess(info);
                } catch (Exception e) {
                    AppLogger.callbackHolder.setAll("WidgetResDownloader");
                    CallbackHolder.broadcastError(widgetName);
                    callback.onError(info, e);
                }
            } else {
                AppLogger.callbackHolder.setAll("WidgetResDownloader");
                String path = sourceFile.getAbsolutePath();
                CallbackHolder.broadcastWarning(path);
                IllegalArgumentException error = new IllegalArgumentException(StringUtils.concat("Source file not found: ", path));
                callback.onError(info, error);
            }
        }
    }
}

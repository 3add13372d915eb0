/*
 * Collects the widgets a theme ships and either applies or fetches each one. syncWidgets first
 * reads the widget entries of the theme's launcher config, keeping those with a download URL; if
 * that yields nothing, it reads the widget_cfgs JSON inside the theme's icon_color_adapter.json
 * instead. Each step runs inside a catch-all that turns any Throwable into a Kotlin Result
 * failure, logs it and falls back to an empty list. A widget is applied directly when its resource
 * folder already holds layer_cfg.json; otherwise it is passed to a WidgetResourceDownloader.
 */
package unnamed;

import android.content.Context;

import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.WidgetConfig;
import com.google.gson.Gson;
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;
import com.lib.request.PrefUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONObject;

public abstract class ThemeWidgetSync {
    /**
     * One shared Gson instance, used for the fallback parse.
     */
    public static final Gson gson = new Gson();

    public static final void syncWidgets(Context context, String themePath, String themePkg) {
        List list;
        // Calling getClass() throws NullPointerException for a null context or theme package
        // before any work starts; themePath is not checked this way.
        context.getClass();
        themePkg.getClass();
        // The application context is used for the resource-folder lookups and downloads in the
        // loop below.
        Context applicationContext = context.getApplicationContext();
        File themeDir = new File(themePath, themePkg);
        AppLogger.tag("ThemeWidgetSync");
        AppLogger.log();
        Object configResult;
        try {
            Result.Companion companion = Result.Companion;
            Gson parserGson = LauncherConfigParser.gson;
            // The parser takes the directory split back into parent and name, with "" passed for a
            // path that has no parent; for example, themePath /t and themePkg p give parse("/t",
            // "p").
            String parent = themeDir.getParent();
            String parentPath = parent == null ? "" : parent;
            String dirName = themeDir.getName();
            configResult = LauncherConfigParser.parse(parentPath, dirName);
        } catch (Throwable configError) {
            Result.Companion companion = Result.Companion;
            configResult = ResultKt.createFailure(configError);
        }
        // A Result.Failure carries the exception, and any other value is the parsed config itself.
        Throwable configException = (configResult instanceof Result.Failure ? ((Result.Failure) configResult).exception : null);
        if (configException == null) {
            LauncherResetConfig config = (LauncherResetConfig) configResult;
            List widgetConfigs = config.getWidgets();
            if (widgetConfigs.isEmpty()) {
                list = CollectionsKt.emptyList();
            } else {
                Iterable iterable = (Iterable) config.getWidgets();
                final Collection destination = new ArrayList();
                // Entries with a null or empty download URL are logged and dropped. The rest
                // become WidgetApplyInfo objects with type, name, URL, both spans and category,
                // and every other field null.
                for (Object element : iterable) {
                    WidgetConfig widgetConfig = (WidgetConfig) element;
                    WidgetApplyInfo mapValue = null;
                    String url = widgetConfig.getDownloadUrl();
                    if (url != null && url.length() != 0) {
                        mapValue = new WidgetApplyInfo(
                                widgetConfig.getWidgetType(),
                                widgetConfig.getWidgetName(),
                                url,
                                null,
                                null,
                                Integer.valueOf(widgetConfig.getSpanX()),
                                Integer.valueOf(widgetConfig.getSpanY()),
                                null,
                                null,
                                null,
                                null,
                                null,
                                widgetConfig.getWidgetCategory()
                        );
                    } else {
                        AppLogger.tag("ThemeWidgetSync");
                        AppLogger.log();
                    }
                    if (mapValue != null) {
                        destination.add(mapValue);
                    }
                }
                list = (List) destination;
            }
        } else {
            // A config that fails to load is logged and treated as having no widgets, which leads
            // to the fallback below.
            AppLogger.tag("ThemeWidgetSync");
            AppLogger.e();
            list = CollectionsKt.emptyList();
        }
        // Only an empty list from the config reaches the fallback file.
        if (!((Collection) list).isEmpty()) {
            AppLogger.tag("ThemeWidgetSync");
            AppLogger.log();
        } else {
            // Fall back to the widget list stored in the icon color adapter file
            File iconConfigFile = new File(themeDir, "icon_color_adapter.json");
            if (!iconConfigFile.exists()) {
                list = CollectionsKt.emptyList();
            } else {
                Object parseResult;
                try {
                    Result.Companion companion = Result.Companion;
                    // optString gives an empty string when widget_cfgs is absent, which yields an
                    // empty list rather than a parse error.
                    String widgetCfgs = new JSONObject(FilesKt.readText(iconConfigFile, Charsets.UTF_8)).optString("widget_cfgs");
                    widgetCfgs.getClass();
                    List parsedList;
                    if (widgetCfgs.length() == 0) {
                        parsedList = CollectionsKt.emptyList();
                    } else {
                        // The token's type gives Gson the generic list type that a plain class
                        // literal would lose to erasure.
                        Type type = new WidgetInfoListToken().getType();
                        final Object fromJson = gson.fromJson(widgetCfgs, type);
                        // If the JSON text is null, fromJson returns null and this call throws,
                        // which the catch turns into a failure.
                        fromJson.getClass();
                        Iterable iterable = (Iterable) (List) fromJson;
                        final Collection destination = new ArrayList();
                        for (Object element : iterable) {
                            String url = ((WidgetApplyInfo) element).downloadUrl;
                            if (url != null && url.length() != 0) {
                                destination.add(element);
                            }
                        }
                        parsedList = (List) destination;
                    }
                    parseResult = parsedList;
                } catch (Throwable parseError) {
                    Result.Companion companion = Result.Companion;
                    parseResult = ResultKt.createFailure(parseError);
                }
                // A read or parse failure is logged and becomes an empty list.
                if ((parseResult instanceof Result.Failure ? ((Result.Failure) parseResult).exception : null) != null) {
                    AppLogger.tag("ThemeWidgetSync");
                    AppLogger.e();
                    parseResult = CollectionsKt.emptyList();
                }
                list = (List) parseResult;
            }
            if (!((Collection) list).isEmpty()) {
                AppLogger.tag("ThemeWidgetSync");
                AppLogger.log();
            } else {
                list = CollectionsKt.emptyList();
            }
        }
        // With no widget from either source, the method returns before creating a downloader.
        if (list.isEmpty()) {
            AppLogger.tag("ThemeWidgetSync");
            AppLogger.log();
            return;
        }
        AppLogger.tag("ThemeWidgetSync");
        AppLogger.log();
        WidgetResourceDownloader downloader = new WidgetResourceDownloader();
        for (Object obj : list) {
            WidgetApplyInfo widgetInfo = (WidgetApplyInfo) obj;
            String downloadUrl = widgetInfo.downloadUrl;
            String widgetType = widgetInfo.widgetType;
            String widgetName = widgetInfo.widgetName;
            // Entries without a URL are skipped here as well.
            if (downloadUrl == null) {
                continue;
            }
            Object resDirResult;
            try {
                Result.Companion companion = Result.Companion;
                // A failure to resolve the widget's resource folder is treated like a missing
                // folder, so the widget goes to the downloader.
                resDirResult = PrefUtils.Companion.getResSubFile(applicationContext, widgetType, widgetName);
            } catch (Throwable resDirError) {
                Result.Companion companion = Result.Companion;
                resDirResult = ResultKt.createFailure(resDirError);
            }
            if ((resDirResult instanceof Result.Failure)) {
                resDirResult = null;
            }
            File resDir = (File) resDirResult;
            File layerCfgFile = resDir != null ? new File(resDir, "layer_cfg.json") : null;
            // Resources already on disk: apply directly instead of downloading
            if (resDir != null && layerCfgFile != null && layerCfgFile.isFile()) {
                AppLogger.tag("ThemeWidgetSync");
                AppLogger.log();
                WidgetStore store = WidgetApplyCenter.store;
                Object[] logArgs = {widgetInfo.widgetType, widgetInfo.widgetName};
                AppLogger.log();
                WidgetApplyCenter.widgetManager.applyWidget(widgetInfo);
            } else {
                downloader.download(applicationContext, widgetInfo, themeDir, new BaseFunction(widgetName, 5));
            }
        }
    }
}

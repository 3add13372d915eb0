/*
 * Connects the Request download callbacks to the icon pack flow. The controller, option state,
 * context and bean come from the IconAdapterParams task, while extraction uses the manager,
 * context and index passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;

/**
 * Handles an icon pack zip download. On success it extracts the pack, stores its version under
 * "icon_pack_colors", then queues a picture load. On any failure it calls handleFailure with the
 * task's controller.
 */
public final class IconPackDownloadCallback implements Request.DownloadCallback {
    public final Context context;
    public final File zipFile;
    public final IconPackOptionState manager;
    public final int index;
    public final IconAdapterParams task;

    public IconPackDownloadCallback(IconPackOptionState manager, File zipFile, 
                                         Context context, int index, IconAdapterParams task) {
        this.manager = manager;
        this.zipFile = zipFile;
        this.context = context;
        this.index = index;
        this.task = task;
    }

    @Override
    public final void onAlreadyDownloaded() {
        IconAdapterParams task = this.task;
        ControllerAdapter controller = task.controller;
        IconPackOptionState taskManager = task.optionState;
        AppLogger.tag("IconPackManager");
        AppLogger.log();
        
        try {
            zipFile.delete();
            AppLogger.tag("IconPackManager");
            AppLogger.log();
            
            IconPackOptionState.extractZip(this.manager, context, index);
            // The stored version and the queued picture load use the task's context and bean, not
            // the context field of this callback.
            Context ctx = task.context;
            IconAdapterBeanV2 bean = task.bean;
            PrefUtils.Companion.setResVersion(ctx, bean.getVersion(), "icon_pack_colors");
            
            // The load is queued only after extraction and the version write succeed; an exception
            // in either one skips it and reports failure through the task's option state instead.
            IconPackOptionState.executor.execute(
                    new PictureLoadTask(1, taskManager, bean, ctx, controller));
        } catch (Exception e) {
            Log.e("IconPackManager", "Error extracting ZIP", e);
            AppLogger.tag("IconPackManager");
            AppLogger.e();
            taskManager.handleFailure(controller);
        }
    }

    @Override
    public final void onProgress(long progress, long total) {
        // The check on total avoids dividing by zero; e.g. progress 50 of total 200 gives 25.
        if (total > 0L) {
            long percent = progress * 100L / total;
        }
    }

    @Override
    public final void onFailure() {
        Log.e("IconPackManager", "ZIP download failed");
        AppLogger.tag("IconPackManager");
        AppLogger.e();
        IconAdapterParams task = this.task;
        // Failure is reported to the task's option state, not to the manager given to the
        // constructor.
        IconPackOptionState manager = task.optionState;
        ControllerAdapter controller = task.controller;
        manager.handleFailure(controller);
    }
    
}

/*
 * Runs one of four deferred jobs, chosen by which constructor built the task. Each constructor
 * packs its arguments into the same six untyped fields, and run() casts them back according to
 * type, so every branch relies on the constructor's pairing. Type 3 writes a download response to
 * a file and then clears its url from Request.pendingDownloads. Type 0 applies a chosen style to a
 * compose widget holder and moves a list selection. Type 1 refreshes icon lists, and every other
 * type, which is type 2 from its constructor, unzips a preview archive and hands a found image to
 * each view waiting in Request.previewViews.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import com.lib.request.PrefUtils
import com.lib.request.Request
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean
import com.r.launcher.cool.R

import java.io.File
import java.io.Serializable

class WidgetTask : Runnable {

    /**
     * Icon-pack refresh (type 1). The file list fits in text because ArrayList is Serializable;
     * the clicked row goes in x.
     */
    constructor(
        holder : EditPageHolder,
        adapter : IconListPage,
        files: ArrayList<File>,
        iconPackInfo: IconPackOptionItem,
        position : Int
    ) {
        this.type = 1
        this.target = holder
        this.text = files
        this.adapter = adapter
        this.target2 = iconPackInfo
        this.x = position
    }

    /**
     * Preview unpack (type 2). The text string is both the archive passed to downloadAndUnzip and
     * the key into Request.previewViews. context may be null only if no preview image is found,
     * because run() dereferences it with !! before setLocalPreview.
     */
    constructor(
        text: String?,
        file: File,
        context: Context?,
        position: Int,
        drawable: Drawable?
    ) {
        this.type = 2
        this.target = file
        this.text = text
        this.adapter = context
        this.target2 = drawable
        this.x = position
    }

    /** A resource download: writes the body to file, tells callbacks, then frees url in Request.pendingDownloads. */
    constructor(
        file: File,
        response: retrofit2.Response<okhttp3.ResponseBody>,
        callbacks: ArrayList<Request.DownloadCallback>,
        url: String,
        callback: Request.DownloadCallback,
        kind: Int
    ) {
        this.type = 3
        this.target = file
        // The url is kept only so run() can remove it from pendingDownloads after the write.
        this.text = url
        this.adapter = response
        this.target2 = callbacks
        this.x = kind
    }

    /**
     * Widget style choice (type 0). view is the one hidden on success, and widgetName is saved as
     * the widget type.
     */
    constructor(
        source: ComposeWidgetHolder?,
        item: ClockFreeStyleBean?,
        view: View,
        widgetName : String,
        adapter: WidgetThemeAdapter,
        position: Int
    ) {
        this.type = 0
        this.target = source
        this.text = widgetName
        this.adapter = view
        this.target2 = adapter
        this.x = position
    }

    /**
     * Picks the branch of run(); the constructors only set 0, 1, 2 or 3.
     */
    val type: Int
	val target : Any?;
	/**
	 * Holds a String for types 0, 2 and 3, and an ArrayList<File> for type 1.
	 */
	val text: Serializable?
	val adapter : Any?
	val target2 : Any?;
	/**
	 * A list position for types 0, 1 and 2, and the kind argument for type 3.
	 */
	val x : Int

    override fun run() {
        when (type) {
            3 -> {
                PictureLoadTask.writeDownload(
                    target as File,
                    adapter as retrofit2.Response<okhttp3.ResponseBody>,
                    target2 as ArrayList<Request.DownloadCallback>
                )
                // Removal runs only after writeDownload returns, so the url stays listed as
                // pending for the whole write.
                Request.pendingDownloads.remove(text as String)
            }
            0 -> {
                val viewHolder : ComposeWidgetHolder = target as ComposeWidgetHolder
                val selectedView : View = adapter as View
                val category : String = text as String
                val adapter : WidgetThemeAdapter = target2 as WidgetThemeAdapter
                val position : Int = x
                val activity : Activity? = viewHolder.activity
                // With no activity nothing happens. The finishing and detached checks come before
                // requireContext, which throws on a detached holder.
                if (activity != null) {
                    try {
                        if (!activity.isFinishing && !viewHolder.isDetached) {
                            // 隐藏视图
                            selectedView.visibility = View.GONE
                            
                            // Both saves are keyed by widgetId. The catch below swallows any
                            // Throwable, so a failure after this point can leave the view hidden
                            // and the type saved while the category is not.
                            WidgetUtils2.saveWidgetType(
                                viewHolder.requireContext(),
                                viewHolder.widgetId,
                                category
                            )
                            
                            WidgetUtils2.saveWidgetCategory(
                                viewHolder.requireContext(),
                                viewHolder.widgetId,
                                viewHolder.widgetInfo
                            )
                            
                            // 更新组合小部件视图
                            viewHolder.composeWidgetView.updateType(category)
                            
                            // 更新列表项
                            adapter.notifyItemChanged(adapter.selectPosition)
                            // The old row is notified first and then the new one, so moving the
                            // selection from 2 to 5 redraws rows 2 and 5. Choosing the same row
                            // again notifies it twice.
                            adapter.selectPosition = position
                            adapter.notifyItemChanged(adapter.selectPosition)
                        }
                    } catch (e: Throwable) {
                        // 忽略异常
                    }
                }
            }
            1 -> {
                val holder = target as EditPageHolder
                val adapter = this.adapter as IconListPage
                val files = text as ArrayList<File>
                val iconPackApply = target2 as IconPackOptionItem
                val position = x
                
                // The same list is given to submitItems and assigned to items before a full
                // notifyDataSetChanged.
                adapter.submitItems(files)
                adapter.items = files
                adapter.listAdapter.notifyDataSetChanged()
                // This cast throws if iconSection holds another section type. holder.run() runs
                // after the list update, so it sees the new files.
                val adapter2 = holder.iconSection as IconPackAdapterSection
                holder.run()
                
                val iconColorList = adapter2.titles.indexOf(iconPackApply.title)
                // Notifies the clicked row only when it differs from the option's own index. That
                // index is 0 for NoneIconColorOption, otherwise its title's page in titles,
                // which is -1 when the key is absent.
                if (position != (if (iconPackApply is NoneIconColorOption) 0 else iconColorList)) {
                    adapter2.adapter.notifyItemChanged(position)
                }
            }
            else -> {
                val prevZip = text as String
                val prevPath = target as File
                val context = adapter as Context?
                val position = x
                val application = target2 as Drawable?

                val apply = try {
                    // Any Throwable from the unzip leaves apply null, which later sends the task
                    // to the cleanup path.
                    PrefUtils.downloadAndUnzip(prevZip, prevPath.path)
                    true
                } catch (e: Throwable) {
                    null
                }
                if (apply != null) {
                    // The lock keeps other users of previewViews out during iteration and removal.
                    // Entries whose get() is null are skipped, as are views whose preview_tag_id
                    // no longer equals this archive because the view was rebound.
                    synchronized(Request.previewViews) {
                        Request.previewViews.get(prevZip)?.forEach {
                            val target = it.get()
                            if (target != null && target.getTag(R.id.preview_tag_id) == prevZip) {
                                val filePath = target.getTag(R.id.preview_tag_file_path)
                                // Cuts at the first dot of the file name, then probes .png, .jpg,
                                // .jpeg, .svg and .9.png in that order. "p/icon.webp" becomes
                                // "p/icon", and "p/icon.png" wins if it exists. A file name with no
                                // dot, or a path that starts with a dot, is skipped.
                                val dot = if (filePath is String) filePath.indexOf(".", filePath.lastIndexOf('/') + 1) else -1
                                if (filePath is String && dot > 0) {
                                    val localPath = filePath.substring(0, dot)
                                    var file = java.io.File(localPath + ".png")
                                    if (file.exists().not()) {
                                        file = java.io.File(localPath + ".jpg")
                                    }
                                    if (file.exists().not()) {
                                        file = java.io.File(localPath + ".jpeg")
                                    }
                                    if (file.exists().not()) {
                                        file = java.io.File(localPath + ".svg")
                                    }
                                    if (file.exists().not()) {
                                        file = java.io.File(localPath + ".9.png")
                                    }
                                    // The last probe may also miss, and then the view is left
                                    // unchanged.
                                    if (file.exists()) {
                                        Request.setLocalPreview(
                                            context!!,
                                            target,
                                            file,
                                            position,
                                            application
                                        )
                                    }
                                }
                            }
                        }
                        // On success the key is dropped after every waiting view is handled; on
                        // failure it is dropped below, so the archive's list is cleared either
                        // way.
                        Request.previewViews.remove(prevZip)
                    }
                }
                if (apply == null) {
                    synchronized(Request.previewViews) { Request.previewViews.remove(prevZip) }
                }
                return
            }
        }
    }
}

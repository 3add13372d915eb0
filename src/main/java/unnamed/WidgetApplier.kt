package unnamed

import android.content.Context
import com.r.launcher.CellLayout
import com.r.launcher.Launcher
import com.r.launcher.LauncherModel
import com.r.launcher.LauncherProvider
import com.welrovan.lib.theme.widget.model.WidgetApplyInfo
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Puts a store widget (WidgetApplyInfo) on the desktop of launcher: a compose widget item (8108)
 * of the info's span on the first page, from the current one on, with room for it; TaskLambda
 * kind 6 stores its type and category under the item id, makes its view and shows it.
 */
class WidgetApplier(@JvmField val launcher: Launcher) {

    /** Applies info from the theme store's live value (ThemeWidgetObserver); failures are thrown. */
    fun applyWidgetInfo(info: WidgetApplyInfo) {
        applyWidget(launcher, info, File(""), null)
    }

    /**
     * Applies info and tells listener how it went: onApplyStart once the widget has a place,
     * onApplyFailed (not thrown) when there is no room on any page. file names downloaded
     * resources; its one caller passes File(""), and the widget's resources are looked up by
     * name (PrefUtils.getResFile), so it is not read here.
     */
    fun applyWidget(context: Context, info: WidgetApplyInfo, file: File, listener: ApplyListener?) {
        val result = place(info)
        if (result == null) {
            val error = IllegalStateException("no room for a ${info.spanX}x${info.spanY} widget")
            if (listener == null) throw error
            listener.onApplyFailed(info, error)
            return
        }
        listener?.onApplyStart(info)
        MainScope().launch {
            TaskLambda(this@WidgetApplier, result, launcher.workspace, null, 6).invoke(this)
            // Kind 6 stores the item itself only when it got no view.
            if (result.item.kkHostView != null) {
                LauncherModel.addItemToDatabase(launcher, result.item, -100L, result.screenId, result.cellX, result.cellY)
            }
        }
    }

    /** The item and its cells on the first page, from the current one on, with room; null if none. */
    private fun place(info: WidgetApplyInfo): ApplyResult? {
        val workspace = launcher.workspace
        val spanX = info.spanX ?: 2
        val spanY = info.spanY ?: 2
        val current = workspace.currentPage
        val count = workspace.childCount
        val cell = IntArray(2)
        for (i in 0 until count) {
            val index = (current + i) % count
            val page = workspace.getPageAt(index) as? CellLayout ?: continue
            if (!page.findCellForSpan(spanX, spanY, cell)) continue
            val item = AppWidgetItem(8108, 5)
            item.spanX = spanX
            item.spanY = spanY
            item.id = (LauncherAppState.provider as LauncherProvider).dbHelper.generateNewItemId()
            return ApplyResult(
                item, 8108, item.id.toInt(), cell[0], cell[1], workspace.getScreenIdForPage(index),
                spanX, spanY, info.widgetType, info.category ?: "", index != current, info.category
            )
        }
        return null
    }
}

/*
 * Opens the edit-info screen for an item dropped on the edit drop target: it reads the item's
 * title, user and original icon, looks up a newer icon in the launcher's icon cache, and passes
 * both icons to EditInfoActivity.startActivity, flagged as app or shortcut.
 */
package unnamed

import android.content.ComponentName
import android.graphics.Bitmap
import com.welrovan.editlib.EditInfoActivity
import com.r.launcher.EditDropTarget
import java.util.Objects

class EditInfoLaunchCoroutine(val item: DragState, val dropTarget: EditDropTarget) {
    fun run() {
        val info = item.dragObject as ItemInfo2
        val symbolicIcon: Bitmap?
        val componentName: ComponentName?
        val isShortcut: Boolean

        // Any drag object that is not AppInfo is handled as ShortcutInfo2, whose component comes
        // from its intent.
        if (item.dragObject is AppInfo) {
            val appInfo = item.dragObject as AppInfo
            symbolicIcon = appInfo.iconBitmap
            componentName = appInfo.componentName
            isShortcut = false
        } else {
            val shortcutInfo = item.dragObject as ShortcutInfo2
            symbolicIcon = shortcutInfo.iconBitmap
            componentName = shortcutInfo.intent.component
            isShortcut = true
        }

        var newIcon: Bitmap? = null
        try {
            newIcon = LauncherAppState.getInstance(dropTarget.context).iconCache.getIcon(componentName, info.user)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When the cache lookup throws or returns null, the original icon is used instead.
        val nonnullNewIcon = newIcon ?: symbolicIcon

        Objects.toString(Thread.currentThread())

        EditInfoActivity.startActivity(
            dropTarget.launcher,
            info.title,
            info.user.toString(),
            symbolicIcon,
            nonnullNewIcon,
            componentName,
            false,
            null,
            isShortcut
        )
    }
}

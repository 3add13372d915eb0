/*
 * Value grouping a widget's host view, item info and owning page.
 */
package unnamed

import android.view.View
import com.r.launcher.CellLayout

data class WidgetChildSnapshot(
    val hostView: View,
    val itemInfo: ItemInfo2,
    val ownerPage: CellLayout,
)

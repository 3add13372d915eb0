package unnamed

import com.r.launcher.CellLayout

/** A workspace page added for a widget: the page (null on failure), its screen id (-1 on failure) and whether it was made. */
data class WidgetPageResult(val page: CellLayout?, val screenId: Long, val success: Boolean)

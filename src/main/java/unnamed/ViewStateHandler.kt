package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.widget.ProgressBar
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Single-argument function with two bodies selected by [kind]:
 * `0` draws onto a draw scope with a painter sized from the bitmap and placed at the rectangle;
 * any other kind updates the widget tab's progress bar, list and adapter for a new list state.
 */
internal class ViewStateHandler(
    private val view: Any,
    private val kind: Int,
    private val state: Any,
    private val adapter: Any,
) : ((Any) -> Any?) {

    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val painter = view as ImageBitmap
                val bitmap = state as Bitmap
                val bounds = adapter as RectF
                val drawScope = p1 as DrawScope
                // A dark veil over the whole scope, then the image drawn into the rectangle.
                drawScope.drawRect(Color.Black.copy(alpha = 0.5882353f), size = drawScope.size)
                drawScope.drawImage(
                    painter,
                    srcSize = IntSize(bitmap.width, bitmap.height),
                    dstOffset = IntOffset(bounds.left.roundToInt(), bounds.top.roundToInt()),
                    dstSize = IntSize(
                        bounds.width().roundToInt().coerceAtLeast(1),
                        bounds.height().roundToInt().coerceAtLeast(1)
                    )
                )
                return Unit
            }

            else -> {
                val progressBar = view as ProgressBar
                val fragment = state as WidgetTabFragment2
                val listAdapter = adapter as WidgetListAdapter
                val uiState = p1 as EmptyState
                AppLogger.tag("WidgetTab.Fragment")
                val widgetListUiState = "widgetListUiState onChanged: state=" + uiState.javaClass.simpleName
                AppLogger.log()

                if (uiState is WidgetTabLoadingState) {
                    AppLogger.tag("WidgetTab.Fragment")
                    AppLogger.log()
                    // While loading, the spinner shows and the list is hidden.
                    progressBar.visibility = View.VISIBLE
                    fragment.rv.visibility = View.GONE
                } else if (uiState is ContentBundle) {
                    AppLogger.tag("WidgetTab.Fragment")
                    val items = uiState.items
                    items.size
                    AppLogger.log()
                    progressBar.visibility = View.GONE
                    fragment.rv.visibility = View.VISIBLE
                    // The list becomes visible with the loaded items.
                    listAdapter.submitItems(items)
                } else {
                    // Any state other than loading, loaded or empty goes to failNoWhenBranch and
                    // returns null.
                    if (uiState !is EmptyResult) {
                        ThrowHelper.failNoWhenBranch()
                        return null
                    }
                    AppLogger.tag("WidgetTab.Fragment")
                    AppLogger.log()
                    progressBar.visibility = View.GONE
                    fragment.rv.visibility = View.VISIBLE
                    // Submit an empty list so items from an earlier loaded state no longer show.
                    listAdapter.submitItems(emptyList<Any>())
                }
                return Unit
            }
        }
    }
}

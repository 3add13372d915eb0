package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.widget.ProgressBar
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
                val painter = view as Painter
                val bitmap = state as Bitmap
                val bounds = adapter as RectF
                val drawScope = p1 as DrawScope
                // The numeric arguments are passed through unchanged to the drawing helpers.
                CommonUtils.drawLine(
                    drawScope,
                    PackedColor.copyWithAlpha(PackedColor.Black, 0.5882353f),
                    drawScope.drawSize(),
                    122
                )
                CommonUtils.drawImage(
                    drawScope,
                    painter,
                    PackedSize.of(bitmap.width, bitmap.height),
                    ComposableLambdaFactory.packOffset(bounds.left.roundToInt(), bounds.top.roundToInt()),
                    PackedSize.of(
                        bounds.width().roundToInt().coerceAtLeast(1),
                        bounds.height().roundToInt().coerceAtLeast(1)
                    ),
                    0.0f, null, 3, 224
                )
                return Unit
            }

            else -> {
                val progressBar = view as ProgressBar
                val fragment = state as WidgetTabFragment2
                val listAdapter = adapter as WidgetListAdapter
                val uiState = p1 as EmptyState
                val logger = AppLogger.logger
                logger.tag("WidgetTab.Fragment")
                val widgetListUiState = "widgetListUiState onChanged: state=" + uiState.javaClass.simpleName
                Logger2.log()

                if (uiState is WidgetTabLoadingState) {
                    logger.tag("WidgetTab.Fragment")
                    Logger2.log()
                    // 0 is View.VISIBLE and 8 is View.GONE. While loading, the spinner shows and
                    // the list is hidden.
                    progressBar.visibility = 0
                    fragment.rv.visibility = 8
                } else if (uiState is WidgetTabLoadedState) {
                    logger.tag("WidgetTab.Fragment")
                    val items = uiState.items
                    items.size
                    Logger2.log()
                    progressBar.visibility = 8
                    fragment.rv.visibility = 0
                    // The list becomes visible with the loaded items.
                    listAdapter.submitItems(items)
                } else {
                    // Any state other than loading, loaded or empty goes to failNoWhenBranch and
                    // returns null.
                    if (uiState !is EmptyResult) {
                        ThrowHelper.failNoWhenBranch()
                        return null
                    }
                    logger.tag("WidgetTab.Fragment")
                    Logger2.log()
                    progressBar.visibility = 8
                    fragment.rv.visibility = 0
                    // Submit an empty list so items from an earlier loaded state no longer show.
                    listAdapter.submitItems(emptyList<Any>())
                }
                return Unit
            }
        }
    }
}

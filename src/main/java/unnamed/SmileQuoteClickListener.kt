/*
 * Click handler that switches a quote widget to quoteType by resizing it on its cell layout, then
 * saves the bean with the new type as JSON, redraws the widget and refreshes the picker list. It
 * returns at once if the fragment lacks the quote view, style item or layout.
 */
package unnamed

import android.view.View
import com.google.gson.Gson
import com.r.launcher.CellLayout
import com.r.launcher.cool.R
import com.r.launcher.widget.SmileQuoteBean

class SmileQuoteClickListener(
    val fragment: StyleTabFragment,
    val quoteType: String,
    val adapter: IconPickerAdapter
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val quoteView = fragment.quoteView ?: return
        val itemInfo = fragment.styleAdapter ?: return
        val cellLayout = fragment.cellLayout ?: return
        
        val targetType = quoteType
        
        // 根据类型改变大小
        if (itemInfo.spanX == 2 && itemInfo.spanY == 2 && targetType != "quote") {
            val targetCell = cellLayout.findFreeCell(
                quoteView.x.toInt(),
                (quoteView.y + 200).toInt(),
                4,
                2,
                quoteView,
                true,
                null
            )
            
            // A negative coordinate means no spot was found; the view then stays as it is, a toast
            // is shown and nothing is saved.
            if (targetCell[0] >= 0 && targetCell[1] >= 0) {
                cellLayout.removeView(quoteView)
                val cellX = targetCell[0]
                val cellY = targetCell[1]
                val newParams = CellLayout.LayoutParams(cellX, cellY, 4, 2)
                cellLayout.addViewToLayout(quoteView, -1, quoteView.id, newParams, true)
            } else {
                fragment.context?.let {
                    ScaleFactorUtils.makeText(it, R.string.out_of_space, 0).show()
                }
                return
            }
        } else {
            // Otherwise the view is re-added at its current cell, 2×2 for "quote" and 4×2 for any
            // other type, with no free-space check.
            val spanX = if (targetType == "quote") 2 else 4
            val spanY = 2
            cellLayout.removeView(quoteView)
            val newParams = CellLayout.LayoutParams(itemInfo.cellX, itemInfo.cellY, spanX, spanY)
            cellLayout.addViewToLayout(quoteView, -1, quoteView.id, newParams, true)
        }
        
        // 更新类型并保存
        fragment.currentType = targetType
        // A missing bean is replaced by a new one so the type is still stored.
        val bean = quoteView.bean ?: SmileQuoteBean()
        bean.type = targetType
        
        val json = Gson().toJson(bean)
        // requireContext throws if the fragment is no longer attached at this point.
        WeatherCache.saveWidgetData(fragment.requireContext(), quoteView.widgetId, json)
        quoteView.updateView()
        
        adapter.notifyDataSetChanged()
    }
}

/*
 * Lists the four quote layouts vertically, each row inflated from its own layout file as a live
 * preview. A row is tinted when its type equals currentType, and tapping a row moves currentType
 * there and rebinds the list. The "current_type" argument preselects a row.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.CellLayout
import com.r.launcher.cool.R
import com.r.launcher.widget.SmileQuoteView

/**
 * The Style page of QuoteEditBottomSheet: the quote widget's layouts, each shown by its own
 * layout. It only records the choice in currentType; the sheet's done button applies it.
 */
class StyleTabFragment : Fragment() {
    var quoteView: SmileQuoteView? = null
    lateinit var itemInfo: WidgetItemInfo
    lateinit var cellLayout: CellLayout
    /**
     * Used when the arguments carry no "current_type".
     */
    var currentType = "quote_4x2_2"

    /**
     * types and layouts pair by index; getItemCount uses types.size while onCreateViewHolder
     * indexes layouts, so both lists must have the same length.
     */
    private val types = listOf("quote_4x2_1", "quote_4x2_2", "quote_4x2_3", "quote_4x2_4")
    private val layouts = listOf(
        R.layout.smile_quote_view_4x2_1,
        R.layout.smile_quote_view_4x2_2,
        R.layout.smile_quote_view_4x2_3,
        R.layout.smile_quote_view_4x2_4,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Runs on each view creation, so a recreated view resets any earlier tap back to the
        // argument's value.
        currentType = arguments?.getString("current_type") ?: currentType
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each position is its own view type, so row 2 always gets a holder inflated from
            // smile_quote_view_4x2_3 and holders are never reused across rows.
            override fun getItemViewType(position: Int) = position

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Padding is in pixels, not dp.
                val frame = FrameLayout(parent.context).apply { setPadding(24, 24, 24, 24) }
                LayoutInflater.from(parent.context).inflate(layouts[viewType], frame, true)
                return object : RecyclerView.ViewHolder(frame) {}
            }

            override fun getItemCount() = types.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
                // 0x33000000 is a translucent black ARGB tint.
                holder.itemView.setBackgroundColor(if (types[pos] == currentType) 0x33000000 else Color.TRANSPARENT)
                holder.itemView.setOnClickListener {
                    // The position is read at click time, not captured from pos, since the holder
                    // may have been rebound; NO_POSITION during a pending update ignores the tap.
                    val p = holder.bindingAdapterPosition
                    if (p == RecyclerView.NO_POSITION) return@setOnClickListener
                    currentType = types[p]
                    // Rebinds every row, so the old highlight clears and the new one appears.
                    notifyDataSetChanged()
                }
            }
        }
        return list
    }
}

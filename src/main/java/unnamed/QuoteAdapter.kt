/*
 * Shows quotes with their authors in a list where one row is marked selected through its radio
 * button and the row's selected state. The selected index lives in the adapter, and every bind
 * compares its position against it. Changing the selection redraws only the old and new rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.cool.R
import com.r.launcher.widget.SmileQuoteView

/**
 * 引言适配器
 * @property quotes 引言列表
 * @property selectedPosition 选中位置
 * @property radioButton 单选按钮
 * @property listener 回调监听器（可为空）
 */
class QuoteAdapter(
    private val quotes: ArrayList<String>,
    @JvmField var selectedPosition: Int,
    @JvmField val radioButton: RadioButton,
    @JvmField val listener: ((Int) -> Unit)?
) : RecyclerView.Adapter<QuoteViewHolder>() {
    private lateinit var rv: RecyclerView

    /**
     * 设置选中位置
     */
    fun setSelectedPosition(position: Int) {
        val selected = selectedPosition
        selectedPosition = position
        // A negative index such as -1 means no selection and is not redrawn.
        if (selected >= 0) {
            notifyItemChanged(selected)
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        return quotes.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so onCreateViewHolder can inflate with the list's context. Creating holders before
        // attachment would fail on the uninitialized field.
        this.rv = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: QuoteViewHolder, i: Int) {
        val viewHolder = holder
        viewHolder.quoteText.text = quotes[i]
        // Authors are read by the same index as quotes, so the authors array needs at least as
        // many entries as the quote list.
        viewHolder.authorText.text = "--" + SmileQuoteView.authors[i]
        viewHolder.radioButton.isChecked = selectedPosition == i
        viewHolder.itemView.isSelected = selectedPosition == i
        viewHolder.container.setOnClickListener(ThemeClickListener2(i, 5, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): QuoteViewHolder {
        val view = LayoutInflater.from(rv.context)
            .inflate(R.layout.dialog_quote_edit_tv_item, parent, false)
        return QuoteViewHolder(view)
    }
}

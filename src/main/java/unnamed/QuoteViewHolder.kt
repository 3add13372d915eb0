package unnamed

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.cool.R

/** A row of QuoteAdapter (layout dialog_quote_edit_tv_item): the quote, its author and its radio. */
class QuoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val container: View = view.findViewById(R.id.quote_item_container)
    @JvmField val quoteText: TextView = view.findViewById(R.id.quote_item_text)
    @JvmField val authorText: TextView = view.findViewById(R.id.quote_item_author)
    @JvmField val radioButton: RadioButton = view.findViewById(R.id.quote_item_radio)
}

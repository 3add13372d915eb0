package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.widget.SmileQuoteView

/**
 * The Quote page of QuoteEditBottomSheet: a text field for the user's own quote and the list of
 * preset quotes. It only records the choice (index, or useCustom with customQuote); the sheet's
 * done button applies it.
 */
class QuoteFragment : Fragment() {
    lateinit var composeWidgetView: SmileQuoteView
    var widgetIndex = 0
    /** The picked preset quote, -1 for none. */
    var index = -1
    var useCustom = false
    var customQuote = ""
    /** The list position shown first: the current quote's. */
    var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val current = arguments?.getString("current_quote") ?: ""
        val quotes = SmileQuoteView.quotes
        index = quotes.indexOf(current)
        // A current text that is no preset is the user's own quote.
        if (index == -1 && current.isNotEmpty()) {
            useCustom = true
            customQuote = current
        }
        position = maxOf(index, 0)

        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val customField = EditText(context)
        customField.setText(customQuote)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

            override fun getItemCount() = quotes.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
                val text = holder.itemView as TextView
                text.text = quotes[pos]
                text.setBackgroundColor(if (!useCustom && pos == index) 0x33000000 else Color.TRANSPARENT)
                text.setOnClickListener {
                    index = holder.bindingAdapterPosition
                    useCustom = false
                    notifyDataSetChanged()
                }
            }
        }
        list.adapter = adapter
        customField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing makes the typed text the quote; an emptied field leaves the choice as it is.
                if (customField.hasFocus() && !s.isNullOrEmpty()) {
                    customQuote = s.toString()
                    useCustom = true
                    adapter.notifyDataSetChanged()
                }
            }
        })
        root.addView(customField, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        list.scrollToPosition(position)
        return root
    }
}

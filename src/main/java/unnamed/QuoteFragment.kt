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
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.widget.SmileQuoteView

/**
 * The Quote page of QuoteEditBottomSheet: a text field for the user's own quote and the list of
 * preset quotes. A picked preset goes to the widget at once (LambdaDispatcher2 kind 15); the
 * user's own quote is applied by the sheet's done button.
 */
class QuoteFragment : Fragment() {
    var quoteView: SmileQuoteView? = null
    var widgetId = 0
    /** The picked preset quote, -1 for none. */
    var selectedIndex = -1
    /** Whether the user's own quote (customQuote) is chosen; customRb shows it. */
    var customSelected = false
    var customQuote = ""
    lateinit var customRb: RadioButton
    /** The list position shown first: the current quote's. */
    var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val current = arguments?.getString("current_quote") ?: ""
        val quotes = SmileQuoteView.quotes
        selectedIndex = quotes.indexOf(current)
        // A current text that is no preset is the user's own quote.
        if (selectedIndex == -1 && current.isNotEmpty()) {
            customSelected = true
            customQuote = current
        }
        position = maxOf(selectedIndex, 0)

        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        customRb = RadioButton(context)
        customRb.isChecked = customSelected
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
                text.setBackgroundColor(if (!customSelected && pos == selectedIndex) 0x33000000 else Color.TRANSPARENT)
                text.setOnClickListener {
                    LambdaDispatcher2(this@QuoteFragment, 15).invoke(holder.bindingAdapterPosition)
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
                    customSelected = true
                    customRb.isChecked = true
                    adapter.notifyDataSetChanged()
                }
            }
        })
        customRb.setOnCheckedChangeListener { _, checked ->
            customSelected = checked
            adapter.notifyDataSetChanged()
        }
        root.addView(customRb)
        root.addView(customField, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        list.scrollToPosition(position)
        return root
    }
}

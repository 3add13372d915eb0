/*
 * Builds the emoji picker entirely in code as a five-column RecyclerView grid. onCreateView takes
 * the current emoji index from the "current_emoji" argument, or 0 when there is none, and binds
 * one padded ImageView per entry of SmileQuoteView.emojiResIds. The cell whose position equals
 * selectedEmoji gets a tinted background. A click passes its position to LambdaDispatcher2 kind 5
 * and then rebinds the whole grid.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.r.launcher.widget.SmileQuoteView

/**
 * The Emoji page of QuoteEditBottomSheet: the quote widget's emoji in a grid. A picked emoji (an
 * index of SmileQuoteView.emojiResIds, kept in selectedEmoji) goes to the widget at once
 * (LambdaDispatcher2 kind 5).
 */
class EmojiFragment : Fragment() {
    var quoteView: SmileQuoteView? = null
    var widgetId = 0
    var selectedEmoji = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // This is set again each time the view is created, so a recreated view starts from the
        // emoji passed in the arguments.
        selectedEmoji = arguments?.getInt("current_emoji") ?: 0
        val icons = SmileQuoteView.emojiResIds
        val grid = RecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, 5)
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply { setPadding(16, 16, 16, 16) }) {}

            override fun getItemCount() = icons.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
                val image = holder.itemView as ImageView
                image.setImageResource(icons[pos])
                // The translucent black background marks the selected cell; every other cell is
                // set back to transparent, because recycled views keep the colour they had before.
                image.setBackgroundColor(if (pos == selectedEmoji) 0x33000000 else Color.TRANSPARENT)
                image.setOnClickListener {
                    // The position is read when the click happens, because pos captured at bind
                    // time can be out of date; NO_POSITION means the cell is no longer bound to an
                    // item, so the click is ignored.
                    val p = holder.bindingAdapterPosition
                    if (p == RecyclerView.NO_POSITION) return@setOnClickListener
                    LambdaDispatcher2(this@EmojiFragment, 5).invoke(p)
                    // Rebinding every cell moves the highlight from the old cell to the one that
                    // now matches selectedEmoji.
                    notifyDataSetChanged()
                }
            }
        }
        return grid
    }
}

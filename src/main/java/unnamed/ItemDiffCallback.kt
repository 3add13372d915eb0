package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells ListAdapter lists apart by item: kind 0 is the decoration list and kind 4 the texture list
 * of DecorationAdapter, both of DecorationItem, which are the same item when their names match.
 */
class ItemDiffCallback(@JvmField val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is DecorationItem && newItem is DecorationItem) oldItem.name == newItem.name else oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

package unnamed

import com.galnerel.edit.studio.bean.Decoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Drag-to-reorder of the decoration strip (DecorationConfigFragment): a decoration is dragged left
 * or right, and the fragment's list and the adapter's copy are reordered together. The trailing
 * add cell neither moves nor takes a decoration's place; nothing is swiped away.
 */
class TouchCallback(
    val adapter: DecorationAdapter2,
    val decorations: MutableList<Decoration>,
    val fragment: DecorationConfigFragment
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.bindingAdapterPosition >= adapter.items.size) return 0
        return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from < 0 || to < 0 || from >= adapter.items.size || to >= adapter.items.size) return false
        Collections.swap(adapter.items, from, to)
        if (decorations !== adapter.items) Collections.swap(decorations, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}

/*
 * Single-argument callback for a list of Decoration items shown in a RecyclerView, with one of two
 * modes chosen by which constructor builds it. Mode 0 reads the argument as a selected position
 * and rebuilds the fragment's views, and mode 1 reads it as a position to delete.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.Decoration

class DecorationCallback private constructor(
    val mode: Int,
    val decorations: ArrayList<Decoration>,
    val fragment: DecorationConfigFragment,
    val recyclerView: RecyclerView
) : (Any?) -> Unit {

    constructor(
        decorations: ArrayList<Decoration>,
        fragment: DecorationConfigFragment,
        recyclerView: RecyclerView
    ) : this(0, decorations, fragment, recyclerView)

    constructor(
        decorations: ArrayList<Decoration>,
        recyclerView: RecyclerView,
        fragment: DecorationConfigFragment
    ) : this(1, decorations, fragment, recyclerView)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val idx = p1 as Int
                // The index equal to size is the slot after the last item, so with 3 decorations,
                // index 3 creates a new Decoration instead of selecting one.
                if (idx == decorations.size) {
                    fragment.decoration=(Decoration())
                    var decoration = fragment.decoration
                    fragment.decorations.add(decoration)
                    val adapter = recyclerView.adapter as DecorationAdapter2
                    val current = adapter.items
                    // The adapter's own list is cleared and refilled from decorations, then fully
                    // redrawn.
                    current.clear()
                    current.addAll(decorations)
                    adapter.notifyDataSetChanged()
                } else {
                    val deco = decorations.get( idx)
                    fragment.decoration=(deco)
                }
                fragment.initViews()
            }
            else -> {
                // A position outside the list throws IndexOutOfBoundsException, and an argument
                // that is not an Int fails the cast.
                decorations.removeAt(p1 as Int)
                val adapter2 = recyclerView.adapter as DecorationAdapter2
                val listTwo = adapter2.items
                listTwo.clear()
                listTwo.addAll(decorations)
                adapter2.notifyDataSetChanged()
                val context: Context = fragment.requireContext()
                // After a delete, the list shown is refreshed first and then MainActivity.refresh
                // is called with the fragment's context.
                MainActivity.refresh(context)
            }
        }
    }
}

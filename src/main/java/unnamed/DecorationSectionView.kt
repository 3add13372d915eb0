/*
 * Shows a five-column grid of decorations inside a section view. Construction inflates
 * edititem_decoration, checks that its two required views exist, attaches a MultiTypeAdapter,
 * reads the saved selection from the DecorationView preferences and starts a background thread
 * running CaseFunction. The companion holds two lists of 13 resource ids each that line up by
 * name, from the shape/none entry at index 0 to the rocket entries.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.collection.dalnorio.customview.SectionView
import com.r.launcher.cool.R
import kotlin.concurrent.thread

class DecorationSectionView(activity: FragmentActivity, val sectionKey: String) : SectionView(activity, null) {
    /**
     * Starts at -1, but init overwrites it with the stored value, or 0 when nothing is stored.
     */
    var selectedDecoration = -1
    val decorationList = ArrayList<Any>()
    val recyclerHolder: RecyclerHolder
    val prefsEditor: SharedPreferences.Editor

    init {
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.edititem_decoration, this, false)
        addView(layoutView)

        val recyclerView = layoutView.findViewById<RecyclerView>(R.id.decoration_view)

        // The recycler view is checked first, so when both views are missing the exception names
        // decoration_view.
        if (recyclerView == null || layoutView.findViewById<RelativeLayout>(R.id.rl_title) == null) {
            val requiredView = if (recyclerView == null) R.id.decoration_view else R.id.rl_title
            throw NullPointerException("Missing required view with ID: ".plus(layoutView.resources.getResourceName(requiredView)))
        }

        val linearLayout = layoutView as LinearLayout
        recyclerHolder = RecyclerHolder(recyclerView)
        recyclerView.layoutManager = GridLayoutManager(activity, 5)

        val adapter = MultiTypeAdapter(this, 7)
        recyclerView.adapter = adapter

        val prefs = activity.getSharedPreferences("DecorationView", Context.MODE_PRIVATE)
        prefsEditor = prefs.edit()

        selectedDecoration = prefs.getInt("decoration", 0)

        // The thread is started last in init, after every field has been assigned.
        thread(block = CaseFunction(this, 6))
    }

    companion object {
        @JvmField
        val decorationArrays = arrayListOf(R.array.shape, R.array.decoration_snail, R.array.decoration_love, R.array.decoration_bean, R.array.decoration_demon, R.array.decoration_swing, R.array.decoration_astronaut, R.array.decoration_jellyfish, R.array.decoration_tiger, R.array.decoration_witch, R.array.decoration_girl, R.array.decoration_lightning, R.array.decoration_rocket)
        @JvmField
        val islandDrawables = arrayListOf(R.drawable.island_none, R.drawable.island_snail00, R.drawable.island_love00, R.drawable.island_bean00, R.drawable.island_demon00, R.drawable.island_swing0, R.drawable.island_astronaut00, R.drawable.island_jellyfish00, R.drawable.island_tiger00, R.drawable.island_witch1, R.drawable.island_girl00, R.drawable.island_lightning00, R.drawable.island_rocket00)
    }
}

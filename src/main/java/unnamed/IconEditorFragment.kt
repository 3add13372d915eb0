package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.IconConfig

/**
 * A page of the icon studio's editor: a row of option tiles (MultiTypeAdapter mode 2 shows each
 * item's name and icon, whose drawable id the item's count holds). A tap hands the tapped item to
 * listener (ThemeClickListener2 kind 1). IconEditCollector gives every editor page the config
 * being edited.
 */
open class IconEditorFragment : Fragment() {
    @JvmField
    var items: MutableList<NameCount> = ArrayList()

    @JvmField
    var listener: ResultCallback3? = null

    lateinit var iconConfig: IconConfig

    /** The callback a page registers for its own options; the same slot as listener. */
    var owner: ResultCallback3?
        get() = listener
        set(value) {
            listener = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        list.adapter = MultiTypeAdapter(this, 2)
        return list
    }
}

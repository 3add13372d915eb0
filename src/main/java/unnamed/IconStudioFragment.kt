package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The icon studio's preview dialog (IconPackClickListener action 3, tag "icon_preview"): every app
 * (ShortcutInfo3.sAllShortcuts) with its icon drawn in the studio's current configuration
 * (WidgetTaskLambda kind 8). Tapping an app hands it to onShortcutSelected (ClickListener2 kind 6),
 * which then closes the dialog.
 */
class IconStudioFragment : DialogFragment() {
    /** Told of the app tapped (the studio's PreviewDialogCallback kind 0). */
    @JvmField
    var primaryCallback: Function1<ShortcutInfo3, Unit>? = null

    /** The studio's second callback (PreviewDialogCallback kind 1); the dialog does not call it. */
    @JvmField
    var secondaryCallback: Any? = null

    val onShortcutSelected: (ShortcutInfo3) -> Unit
        get() = primaryCallback ?: {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        list.adapter = PreviewAdapter(ArrayList(ShortcutInfo3.sAllShortcuts.filterIsInstance<ShortcutInfo3>()))
        return list
    }

    private inner class PreviewAdapter(val shortcuts: List<ShortcutInfo3>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = shortcuts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (parent.resources.displayMetrics.density * 64).toInt()
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(size, size)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            val shortcut = shortcuts[position]
            image.setImageBitmap(shortcut.icon)
            image.setOnClickListener(ClickListener2(6, this@IconStudioFragment, shortcut))
            viewLifecycleOwner.lifecycleScope.launch {
                val drawn = withContext(Dispatchers.Default) {
                    WidgetTaskLambda(this@IconStudioFragment, shortcut, null, 8).invoke(this)
                } as Bitmap?
                if (drawn != null && holder.bindingAdapterPosition == position) {
                    image.setImageBitmap(drawn)
                }
            }
        }
    }
}

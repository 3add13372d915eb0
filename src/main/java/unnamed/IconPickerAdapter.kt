/*
 * Shows five icons from parallel arrays. At each index, iconValues gives the value that is
 * compared with owner.selectedIcon and handed to the click listener, and iconNames gives the
 * drawable resource. Each item's frame is 150 by 100 dp, scaled by the system display density.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class IconPickerAdapter(
    val owner: IconEditorOwner,
    val iconValues: Array<String>,
    val iconNames: IntArray
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is fixed at 5, so both arrays need at least five entries or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getItemCount() = 5

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ItemHolder
        val displayMetrics = Resources.getSystem().displayMetrics
        // Example: at density 2.0 the frame is 300 by 200 pixels.
        val widthPx = (150.0f * displayMetrics.density).toInt()
        val heightPx = (100.0f * displayMetrics.density).toInt()
        vh.binding.frame.layoutParams =
            FrameLayout.LayoutParams(
                widthPx,
                heightPx
            )
        val iconVal = iconValues[position]
        with(vh.binding) {
            selectedMark.visibility = if (iconVal == owner.selectedIcon) View.VISIBLE else View.GONE
            iconView.setImageResource(iconNames[position])
            iconView.setOnClickListener(Smile(owner, iconVal, this@IconPickerAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(owner.getContext()))
        return ItemHolder(binding)
    }
}

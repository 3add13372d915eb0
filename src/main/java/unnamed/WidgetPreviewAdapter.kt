/*
 * Binds each item as a WidgetBgBean to a fixed-size preview card: it loads the preview through
 * Request.setPreview, shows the selection indicator for the bean whose name matches selectedBean,
 * and sets a click listener built from the bean, clockView and dialog on the preview view.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.Request
import com.r.launcher.widget.VivoWeatherClockView
import com.r.launcher.widget.WidgetBgBean
import java.util.ArrayList

class WidgetPreviewAdapter(
    val context: Context?,
    val items: ArrayList<Any?>,
    val selectedBean: WidgetBgBean?,
    val clockView: VivoWeatherClockView,
    val dialog: Dialog
) : RecyclerView.Adapter<ItemViewHolder5>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder5 {
        val binding = ItemBinding.inflate(LayoutInflater.from(context))
        return ItemViewHolder5(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder5, position: Int) {
        // 设置卡片尺寸：宽度60dp、高度120dp（2:1 比例）
        val density = Resources.getSystem().displayMetrics.density
        // Uses the system display density, not the context's; at density 3.0 the card is 180 by
        // 360 pixels.
        val widthPx = (60 * density).toInt()
        val heightPx = (120 * density).toInt()
        val layoutParams = ViewGroup.LayoutParams(widthPx, heightPx)

        val binding = holder.binding
        binding.container.layoutParams = layoutParams

        // Every element of items must be a WidgetBgBean; a null or any other value throws here.
        val bean = items[position] as WidgetBgBean

        val iv = binding.previewView
        val previewName = bean.preview_name
        val url = bean.previewUrl
        Request.setPreview(iv.context, iv, previewName, url, 0, PlaceholderDrawable(context))

        val idxSelected = binding.selectedIndicator
        // Only names are compared, so every bean sharing the selected name shows the indicator.
        val shouldShow = (selectedBean != null && bean.name == selectedBean.name)
        idxSelected.visibility = if (shouldShow) View.VISIBLE else View.GONE

        val listener = MultiActionClickListener2(context, clockView, bean, dialog, 3)
        val targetView = iv
        targetView.setOnClickListener(listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

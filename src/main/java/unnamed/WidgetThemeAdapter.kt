/*
 * Lists widget styles in a `RecyclerView`. Each cell is sized from the list's measured width,
 * shows a preview image, and gets a click listener that knows its bean, position and adapter. The
 * bean whose name matches the holder's current widget type shows its thumbnail, and its position
 * is recorded in `selectPosition`.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lib.request.Request
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean
import com.r.launcher.cool.R

class WidgetThemeAdapter(
    val ComposeWidgetHolder: ComposeWidgetHolder,
    val beans: ArrayList<ClockFreeStyleBean>,
    val mListView: RecyclerView,
    val parentView: View,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Updated only when a bound item matches the current widget type. If none matches, it keeps
     * its previous value.
     */
    var selectPosition = 0
    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, postion: Int) {
        val vholder = holder as ThemeItemHolder
        val item = beans[postion]
        val width = mListView.measuredWidth
        // The cell is 120 dp in pixels, and space is the gap left around two such cells divided
        // into three. At density 3 and width 1080, a cell is 360 px and space is (1080 − 720) / 3
        // = 120.
        val space = (width - (Resources.getSystem().displayMetrics.density * 120f).toInt() * 2) / 3
        // Items with `span_x` 4 span the width minus two gaps at half that height, which is 840 ×
        // 420 in the example. All other items are square 120 dp cells.
        val params = if (item.span_x == 4) {
            RecyclerView.LayoutParams(width - space * 2, (width - space * 2) / 2)
        } else {
            RecyclerView.LayoutParams(
                (Resources.getSystem().displayMetrics.density * 120f).toInt(),
                (120f * Resources.getSystem().displayMetrics.density).toInt(),
            )
        }
        val viewBinding = vholder.viewBinding
        val mRootView = viewBinding.rootView
        val thumbnail = viewBinding.thumbnail
        val img = viewBinding.image
        // The view is inflated without a parent, so these params are what give the cell its size.
        mRootView.setLayoutParams(params)
        // A bundled resource id wins. An empty name falls back to the empty-widget drawable, and
        // otherwise `Request.setPreview` receives the preview name and URL.
        if (item.previewId != 0) {
            img.setImageResource(item.previewId)
        } else if (item.name.length == 0) {
            img.setImageResource(R.drawable.widget_empty_2x2)
        } else {
            Request.setPreview(
                ComposeWidgetHolder.requireContext(),
                img,
                item.preview_name,
                item.preivewUrl,
                0,
                null,
            )
        }
        if (item.name == ComposeWidgetHolder.composeWidgetView.widgetType) {
            selectPosition = postion
            thumbnail.setVisibility(View.VISIBLE)
        } else {
            thumbnail.setVisibility(View.GONE)
        }
        // A new listener is created on every bind, so it always carries the position the view
        // currently shows.
        img.setOnClickListener(WidgetStyleClickListener(item, ComposeWidgetHolder, mListView, this, postion, parentView))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(ComposeWidgetHolder.context)
        // Inflated with a null parent and not attached, so no layout params are set until
        // `onBindViewHolder` supplies them.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.libs_widget_themes_item_layout,
            null,
            false,
        ) as LibsWidgetThemesItemLayoutBinding
        val root: View = binding.rootView
        val holder = ThemeItemHolder(root)
        holder.viewBinding = binding
        return holder
    }
}

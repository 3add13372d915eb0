package unnamed

import android.os.AsyncTask
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.r.launcher.cool.R

// The row holders of MultiTypeAdapter, one a mode. Where the adapter fills the views itself after
// creating the holder, the fields start unset; the others look their views up in the row.

/** Mode 0: one app of the notification list; checkbox is the row's switch. */
class NotificationAppHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var checkbox: CompoundButton
    lateinit var ivIcon: ImageView
    lateinit var tvApp: TextView
}

/**
 * Mode 3: one border of the border section (edititem_bg_item), its selection mark and the load
 * that is filling it; index is the border's resource.
 */
class BorderHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.bg_item)
    val imageViewM: ImageView = view.findViewById(R.id.bg_item_selected)
    var index: Int = 0
    var task: AsyncTask<*, *, *>? = null
}

/** Mode 4: one card of the card manager, its title and shown/hidden sign. */
class CheckableItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var tv: TextView
    lateinit var sign: ImageView
}

/** Mode 6: one clock theme; content holds the clock preview, appliedIcon marks the applied theme. */
class ClockThemeHolder(view: View) : RecyclerView.ViewHolder(view) {
    val content: View = view
    val appliedIcon: ImageView = view.findViewById(R.id.check_icon)
}

/** Mode 7: one decoration, shown as a still image or as an animation, on its selection background. */
class DecorationHolder(view: View) : RecyclerView.ViewHolder(view) {
    val animationView: LottieAnimationView = view.findViewById(R.id.animation_view)
    val image: ImageView = view.findViewById(R.id.image)
    val background: View = view.findViewById(R.id.item)
}

/** Mode 8: one font of the font section, its name and selection check. */
class FontScanHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.tv)
    val check: View = view.findViewById(R.id.check_icon)
}

/** Mode 11: one picked image with its remove and edit buttons. */
class ImagePreviewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var image: ImageView
    lateinit var close: View
    lateinit var edit: View
}

/** Mode 14: one photo frame (Rahmen). */
class RahmenHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var image: ImageView
}

/** Mode 15: one shape of the shape section and its selection check. */
class ShapeItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.image)
    val check: View = view.findViewById(R.id.check_icon)
}

/** Mode 16: one picked video with its remove button. */
class VideoPreviewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var image: ImageView
    lateinit var close: View
}

/** Built-in wallpapers: the preview, the "current" label and the check of the applied one. */
class WallpaperHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var image: ImageView
    lateinit var description: View
    lateinit var checkIcon: View
}

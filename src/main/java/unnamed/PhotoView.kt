package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.welrovan.cmnwidgetsdk.bean.ViewInfo

/**
 * The photo slot of a free-style widget: shows its photo (or the layout's placeholder) cropped to
 * rounded corners. A tap focuses it on [focusListener], the widget that then picks a new photo.
 */
@SuppressLint("ViewConstructor")
class PhotoView(
    context: Context,
    @JvmField val widgetType: String?,
    @JvmField val widgetId: Int,
    @JvmField val focusListener: ClockWidgetHostCompat
) : AppCompatImageView(context) {

    /** The layout entry this slot was built from. */
    @JvmField var viewInfo: ViewInfo? = null
    private var cornerRadius = 0f

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
        setOnClickListener(ClickDispatcher3(this, 10))
    }

    fun setViewInfo(info: ViewInfo) {
        viewInfo = info
    }

    /** Loads the picked photo off the main thread, saves it as this slot's photo and shows it. */
    fun onImageSelected(uri: Uri) {
        AppExecutors.background.submit(DispatchCallable(1, this, uri))
    }

    /** Rounds the corners by [radius] dp. */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius * resources.displayMetrics.density
        invalidateOutline()
    }

    fun setPhotoBackground(drawable: Drawable?) {
        setImageDrawable(drawable)
    }

    fun setPhotoBackgroundTint(color: Int) {
        imageTintList = ColorStateList.valueOf(color)
    }
}

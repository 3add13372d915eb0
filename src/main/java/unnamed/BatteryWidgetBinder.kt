/*
 * Builds one battery layer of a composed widget and keeps its battery views in step with the level
 * stored in BatteryRepository. bindLayer inflates the layer root into the widget container. For
 * each configured view it finds the view by resource id inside that root, or creates it from its
 * type, then binds and positions it and records clip images and list icons by id pattern.
 * updateIconVisibility and applyClipDrawable then read the stored percentage on the IO dispatcher
 * and adjust those recorded views.
 */
package unnamed

import android.graphics.drawable.ClipDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.r.launcher.cool.R
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import com.welrovan.cmnwidgetsdk.widget.controller.BatteryReceiver

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatteryWidgetBinder(val widgetView: ComposeWidgetView, private val batteryRepository: BatteryRepository) {
    var timeText: TextView? = null
    var batteryImage: ImageView? = null
    /**
     * Filled by bindLayer in the order the bean lists the views; that order decides which icons
     * count as the lowest shares in updateIconVisibility.
     */
    val batteryIcons = ArrayList<ImageView>()
    val batteryReceiver = BatteryReceiver(this)

    suspend fun bindLayer(bean: ClockFreeStyleLayerBean, filePath: File) {
        val inflate = LayoutInflater.from(widgetView.hostContext)
        val root = inflate.inflate(R.layout.widget_sdk_custom_text_clock_layout, widgetView.hostView as ViewGroup, false)
        // The root is inflated with attachToRoot false, so it is normally detached here and gets
        // tagged with its bean and added to the container once.
        if (root.parent == null) {
            root.tag = bean
            widgetView.registerChild(root)
            widgetView.widgetContainer.addView(root)
        }
        bean.views?.forEach {
            var view: View? = null
            // A view_id is looked up as an id resource of the host package; getIdentifier returns
            // 0 when no such id exists, which leaves view null so view_type can be tried next.
            if (it.view_id.isNotEmpty()) {
                val viewId = widgetView.hostContext.resources.getIdentifier(it.view_id, "id", widgetView.hostContext.packageName)
                if (viewId > 0) {
                    view = root.findViewById(viewId)
                }
            }
            if (it.view_type.isNotEmpty() && view == null) {
                view =  widgetView.viewInfoBinder.createCustomView(it.view_type, inflate, it.text)
            }
            view?.let {vv->
                widgetView.viewInfoBinder.bindWidgetInfo(it, vv, filePath)
                widgetView.registerChild(vv)
                vv.tag = it
                (root as ViewGroup).addView(vv)
                // Position rules apply only when the root is a ConstraintLayout; pinning the view
                // to all four parent edges lets the biases place it, e.g. x 0.5 centers it
                // horizontally.
                if (vv.parent is ConstraintLayout) {
                    it.position?.let { position ->
                        val params = (vv.layoutParams as ConstraintLayout.LayoutParams)
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        params.verticalBias = position.y
                        params.horizontalBias = position.x
                        params.dimensionRatio = position.dim_ratio
                        // A width or height in (0, 1] is a fraction of the parent, e.g. 0.25 fills
                        // a quarter; other values keep the inflated size.
                        if (position.width > 0 && position.width <= 1.0) {
                            params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            params.matchConstraintPercentWidth = position.width
                        }
                        if (position.height > 0 && position.height <= 1.0) {
                            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            params.matchConstraintPercentHeight = position.height
                        }
                    }
                }
                // Matching uses contains, so any id holding battery_clip becomes batteryImage,
                // while applyClipDrawable clips only the four exact names.
                if (it.view_id.contains("battery_clip")) {
                    batteryImage = vv as ImageView
                    applyClipDrawable(batteryImage!!, it.view_id)
                } else if (it.view_id.contains("battery_list_icon")) {
                    batteryIcons.add(vv as ImageView)
                }
            }
            // Runs once per configured view, so the icons collected so far are refreshed after
            // each one.
            updateIconVisibility()
        }
    }

    /** The battery text of the widget's battery_level layer: the last stored level, e.g. "85%" (as BatteryReceiver writes it). */
    suspend fun bindLayerText(): String {
        val level = withContext(Dispatchers.IO) {
            batteryRepository.getLastBatteryLevel().percentage
        }
        return "$level%"
    }

    // Shows one icon per share of the battery level, hides the rest.
    suspend fun updateIconVisibility() {
        if (batteryIcons.isEmpty()) return
        val batteryLevel = withContext(Dispatchers.IO) {
            batteryRepository.getLastBatteryLevel().percentage
        }
        // Each icon stands for an equal share: 5 icons give 20 each, and level 45 yields limit 45
        // / 20 + 1 = 3, so icons 0 to 2 show; level 0 still shows the first icon.
        val perValue = 100 / batteryIcons.size
        batteryIcons.forEachIndexed { index, imageView ->
            val limit = (batteryLevel / perValue) + 1
            if (index < limit) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.INVISIBLE
            }
        }
    }

    private suspend fun applyClipDrawable(imageView: ImageView, imageName: String) {
        val levelValue = withContext(Dispatchers.IO) {
            batteryRepository.getLastBatteryLevel().percentage
        }
        var drawable = imageView.drawable
        when (imageName) {
            "battery_clip_horizontal_left" -> drawable =
                ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
            "battery_clip_horizontal_right" -> drawable =
                ClipDrawable(drawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL)
            "battery_clip_vertical_top" -> drawable =
                ClipDrawable(drawable, Gravity.TOP, ClipDrawable.VERTICAL)
            "battery_clip_vertical_bottom" -> drawable =
                ClipDrawable(drawable, Gravity.BOTTOM, ClipDrawable.VERTICAL)
        }
        if (drawable is ClipDrawable) {
            // ClipDrawable levels run 0 to 10000, so a percentage of 85 becomes 8500 and shows 85%
            // of the image from the chosen edge.
            drawable.level = levelValue * 100
            imageView.setImageDrawable(drawable)
        }
    }

}

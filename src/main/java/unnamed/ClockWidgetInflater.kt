/*
 * Builds a free-style text-clock widget inside a compose widget host and binds the layer's
 * configured view settings onto it. render inflates the clock layout against the host view and
 * checks that its four clock views exist. It then tags the root with the layer bean, registers it
 * with the host and adds it to the widget container. Last, it binds each configured view info,
 * found by id name, through the host's binder. getSupportedKeys names the one widget key this
 * inflater serves.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextClock
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean
import com.r.launcher.cool.R
import java.io.File

class ClockWidgetInflater : WidgetInflater {

    override suspend fun render(
        composeWidgetView: ComposeWidgetView,
        clockBean: ClockFreeStyleLayerBean,
        decorFolder: File
    ) {
        // attachToRoot is false, so the host ViewGroup only supplies layout params; the view is
        // added to the container explicitly further down. The cast to ConstraintLayout throws if
        // the layout root is another type.
        val widgetView = LayoutInflater.from(composeWidgetView.hostContext)
            .inflate(
                R.layout.widget_sdk_clock_free_style_text_clock_layout,
                composeWidgetView.hostView as ViewGroup,
                false
            ).also { view ->
                // The layout must contain every view of the clock
                (ViewUtils.findChildViewById(R.id.text_clock_bg, view) as ImageView?)
                    ?: run { ThrowHelper.failException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_clock_bg)); return }
                (ViewUtils.findChildViewById(R.id.text_clock_date, view) as TextClock?)
                    ?: run { ThrowHelper.failException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_clock_date)); return }
                (ViewUtils.findChildViewById(R.id.text_clock_fg, view) as ImageView?)
                    ?: run { ThrowHelper.failException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_clock_fg)); return }
                (ViewUtils.findChildViewById(R.id.text_clock_time, view) as TextClock?)
                    ?: run { ThrowHelper.failException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_clock_time)); return }
            } as ConstraintLayout
        // Keeps the layer bean on the root view so code holding only the view can reach its
        // configuration.
        widgetView.tag = clockBean
        composeWidgetView.registerChild(widgetView)
        composeWidgetView.widgetContainer.addView(widgetView)
        // Any exception while resolving or binding is swallowed, and the views after the failing
        // one are left unbound.
        runCatching {
            clockBean.views?.forEach { info ->
                val resId = composeWidgetView.hostContext.resources.getIdentifier(info.view_id, "id", composeWidgetView.hostContext.packageName)
                // getIdentifier returns 0 for an unknown name, so view_id values with no matching
                // id in the host package are skipped.
                if (resId > 0) {
                    widgetView.findViewById<View>(resId)?.let { v ->
                        composeWidgetView.viewInfoBinder.bindWidgetInfo(info, v, decorFolder)
                    }
                }
            }
        }
    }

    override fun getSupportedKeys(): Set<String> {
        return setOf("text_clock_1")
    }
}

package unnamed

import com.welrovan.cmnwidgetsdk.bean.ViewInfo

/**
 * A tap area of a free-style widget panel: the layer type that decides what a tap opens, the
 * ViewInfo it was built from (null for a whole-layer area) and its bounds in container pixels.
 */
data class PanelWidgetRegion(
    val layerType: String?,
    val viewInfo: ViewInfo?,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
)

package unnamed

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Rounds the corners of a widget's image view to radius dp (as PhotoView reads a ViewInfo radius),
 * at most half the view's shorter side; it needs the view's size, so ViewInfoBinder runs it after
 * layout (OneShotLayoutListener) when the view has none yet.
 */
class CornerRadiusApplier(
    @JvmField val view: ShapeableImageView,
    @JvmField val radius: Float,
    @JvmField val binder: ViewInfoBinder,
) : () -> Unit {
    override fun invoke() {
        val px = radius * view.resources.displayMetrics.density
        val limit = Math.min(view.width, view.height) / 2f
        view.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(Math.min(px, limit))
            .build()
    }
}

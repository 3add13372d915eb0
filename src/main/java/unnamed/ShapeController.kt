package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnerel.edit.studio.bean.Stroke
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.r.launcher.cool.R

/**
 * The icon studio's stroke panel: the stroke width and its fill opacity.
 * shape must be assigned before onCreateView; the bars write into it through ControllerAdapter
 * kind 23 (setFloat), and each change redraws the studio preview.
 */
class ShapeController : DimmedBottomSheetFragment() {
    lateinit var shape: Stroke

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.lib_stroke_bottom_container, container, false) as ViewGroup
        val listener = ControllerAdapter(this, 23)
        for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? SeekbarContainerView)?.onSeekbarChangeListener = listener
        }
        return view
    }
}

package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnerel.edit.studio.bean.Shadow
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.r.launcher.cool.R

/**
 * The icon studio's shadow panel: opacity, radius and the two offsets.
 * shadow must be assigned before onCreateView; the bars write into it through ControllerAdapter
 * kind 24 (setFloat), and each change redraws the studio preview.
 */
class ShadowController : DimmedBottomSheetFragment() {
    lateinit var shadow: Shadow

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.lib_shadow_bottom_container, container, false) as ViewGroup
        val listener = ControllerAdapter(this, 24)
        for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? SeekbarContainerView)?.onSeekbarChangeListener = listener
        }
        return view
    }
}

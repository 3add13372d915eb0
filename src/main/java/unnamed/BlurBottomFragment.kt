package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnerel.edit.studio.bean.Blur
import com.galnerel.edit.studio.views.SeekbarContainerView
import com.r.launcher.cool.R

/**
 * The icon studio's logo blur panel: size, angle and the two offsets.
 * blur must be assigned before onCreateView; the bars write into it through ControllerAdapter
 * kind 8 (setFloat), and each change redraws the studio preview.
 */
class BlurBottomFragment : DimmedBottomSheetFragment() {
    lateinit var blur: Blur

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.lib_logo_blur_bottom_container, container, false) as ViewGroup
        val listener = ControllerAdapter(this, 8)
        for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? SeekbarContainerView)?.onSeekbarChangeListener = listener
        }
        return view
    }
}

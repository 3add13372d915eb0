package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import java.io.File

/**
 * A row of Lottie previews. TaskRunner kind 6 fills the "lottie_cache" directory off the main thread
 * and hands the sorted animation paths here through MainThreadTask kind 13; each path becomes one
 * looping animation view.
 */
class LottiePreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** The animation files shown, in the order given. */
    @JvmField val animationPaths = ArrayList<String>()

    fun setAnimationPaths(paths: List<String>) {
        animationPaths.clear()
        animationPaths.addAll(paths)
        removeAllViews()
        for (path in paths) {
            val view = LottieAnimationView(context)
            // A file that cannot be read leaves its slot empty.
            try {
                view.setAnimationFromJson(File(path).readText(), path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            view.repeatCount = LottieDrawable.INFINITE
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            view.playAnimation()
        }
    }
}

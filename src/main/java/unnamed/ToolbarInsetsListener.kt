package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.midelor.ToolbarActivity

/**
 * The decor view's insets listener of a ToolbarActivity: hands the insets to the activity's
 * registered views (ToolbarActivity.applyInsetsPadding) and passes them on unchanged.
 */
class ToolbarInsetsListener(private val changeNavbar: Boolean, private val activity: ToolbarActivity) : InsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        ToolbarActivity.applyInsetsPadding(changeNavbar, activity, view, insets)
        return insets
    }
}

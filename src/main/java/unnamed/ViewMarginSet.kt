package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Views that take the navigation-bar inset as bottom margin. Each view's bottom margin from the
 * moment it is added is kept in margins, so the inset is added to that base and never stacks.
 */
class ViewMarginSet : LinkedHashSet<View>() {
    val margins = HashMap<View, Int>()

    override fun add(element: View): Boolean {
        margins.getOrPut(element) { (element.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 }
        return super.add(element)
    }
}

/*
 * Predicate over a fixed collection whose test depends on type: element membership (types 0 and
 * 2), membership of an entry's view transition name (type 1), or trimming a list in place (any
 * other type).
 */
package unnamed

import android.view.View

class CollectionPredicate(
    val targetCollection: Collection<Any?>,
    val type: Int
) : (Any?) -> Boolean {
    
    override fun invoke(element: Any?): Boolean {
        return when(type) {
            // 元素是否在集合中
            0 -> targetCollection.contains(element)
            
            // 条目中视图的名称是否在集合中
            1 -> {
                val entry = element as Map.Entry<*, *>
                val view = entry.value as View
                targetCollection.contains(androidx.core.view.ViewCompat.getTransitionName(view))
            }
            
            2 -> targetCollection.contains(element)
            
            // 列表只保留集合中的元素
            else -> {
                val items = element as MutableList<Any?>
                // retainAll returns true only when the list changed, so this case reports whether
                // any element was removed.
                items.retainAll(targetCollection)
            }
        }
    }
}

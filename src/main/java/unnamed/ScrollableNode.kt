/*
 * Publishes scroll semantics for a node. applySemantics writes a traversal group, a scroll action,
 * an axis range keyed by orientation, optional index scrolling, a viewport action and the state's
 * collection info into a ConfigBuilder. initScrollState, run from init, builds the axis range from
 * two ScrollLambda callbacks and creates scrollUpAction only when reverseScrolling is set.
 */
package unnamed

class ScrollableNode(
    @JvmField var canScrollBackward: Function0<*>,
    @JvmField var scrollState: LayoutInfoProvider,
    @JvmField var orientation: ScrollOrientation,
    @JvmField var reverseScrolling: Boolean
) : BaseItem(), TargetNode {

    /**
     * Reading this before initScrollState has run throws; the init block guarantees it is set.
     */
    lateinit var scrollAxisRange: AxisRange

    @JvmField
    var scrollUpAction: ScrollAction? = null

    @JvmField
    val scrollDownAction = ScrollAction(this, 0)

    init {
        initScrollState()
    }

    override fun applySemantics(config: ConfigBuilder) {
        config.set(ConfigKeys2.traversalGroup, true)

        config.set(ConfigKeys2.indexForKey, scrollDownAction)

        // Any orientation other than Vertical is published under the horizontal key.
        if (orientation == ScrollOrientation.Vertical) {
            config.set(ConfigKeys2.verticalScrollAxisRange, scrollAxisRange)
        } else {
            config.set(ConfigKeys2.horizontalScrollAxisRange, scrollAxisRange)
        }
        val action = scrollUpAction
        // The scrollToIndex action is published only if reverseScrolling was true at the last
        // initScrollState.
        if (action != null) {
            config.set(ActionKeys.scrollToIndex, ActionEntry(null, action))
        }

        val lambda = ScrollLambda(this, 0)
        val entry = ActionEntry(null, ActionWrapper(lambda, 4))
        config.set(ActionKeys.viewportLength, entry)

        val config2: RangeFiller = scrollState.collectionInfo()
        config.set(ConfigKeys2.collectionInfo, config2)
    }

    override fun isAlwaysOn(): Boolean {
        return false
    }

    override fun isClearingFocus(): Boolean {
        return false
    }

    /**
     * The constructor properties are vars, so a changed reverseScrolling reaches the config only
     * after this runs again.
     */
    fun initScrollState() {
        val lambda = ScrollLambda(this, 1)
        val lambda2 = ScrollLambda(this, 2)
        scrollAxisRange = AxisRange(lambda, lambda2)
        scrollUpAction = if (reverseScrolling) ScrollAction(this, 1) else null
    }

    override fun isMergingDescendants(): Boolean {
        return false
    }
}

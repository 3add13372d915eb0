package unnamed

/**
 * State of the theme widget tab's list (WidgetViewModel.widgets): WidgetTabLoadingState while the
 * list loads, ContentBundle with the loaded items, EmptyResult when nothing could be had.
 */
abstract class EmptyState

/** The widget list is loading; also the view model's first state. */
object WidgetTabLoadingState : EmptyState() {
    override fun toString(): String = "Loading"
}

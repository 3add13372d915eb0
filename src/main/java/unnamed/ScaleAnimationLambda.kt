/*
 * Coroutine body that drives one animatable value of a layer's animation state, chosen by id: 0
 * raises visibility, 1 and 2 raise the primary or secondary progress to 1, and any other id fades
 * visibility to 0.
 */
package unnamed

class ScaleAnimationLambda(
    private val view: LayerAnimationState,
    private val id: Int
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        view.run {
            when (id) {
                0 -> visibility.animateTo(1f, AndroidUtils.newInstanceWithDefault(75, Easing.defaultCurve, 2))
                1 -> primaryProgress.animateTo(1f, AndroidUtils.newInstanceWithDefault(225, Easing.alternateCurve, 2))
                2 -> secondaryProgress.animateTo(1f, AndroidUtils.newInstanceWithDefault(225, Easing.defaultCurve, 2))
                else -> visibility.animateTo(0f, AndroidUtils.newInstanceWithDefault(150, Easing.defaultCurve, 2))
            }
        }
    }
}

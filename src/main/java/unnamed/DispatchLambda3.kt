package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Kind 16 is the lazy InputMethodManager of a SwitchableHolder made from a view. The other kinds
 * were Compose, okhttp and coroutine internals that only library copies created; they were taken
 * out (README "Library code that the shrinker had merged into app classes").
 */
class DispatchLambda3(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    operator override fun invoke(): Any? {
        return when (kind) {
            16 -> ((target as SwitchableHolder).primary as View).run {
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            else -> throw IllegalArgumentException("DispatchLambda3 kind $kind")
        }
    }
}

package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

/**
 * One shared instance per actionId; invoke dispatches on that id.
 */
class ActionLambda(
  arity: Int,
  @JvmField val actionId: Int
): Lambda<Any?>(arity),
   (Any?) -> Any? {
  /**
   * Each branch casts p to the type it expects, so a wrong argument type throws
   * ClassCastException.
   */
  override operator fun invoke(
    p: Any?
  ) : Any? = when (actionId) {
    0 -> {
      p as Placeable.PlacementScope
      Unit
    }
    else -> {
      // Kind 18 (ACTION_18); the other kinds were taken out (README, library code merged into app classes).
      (p as Number).toInt()
      emptyList<Any?>()
    }
  }

  companion object {
    /**
     * Every action takes one argument, and these shared instances are reused instead of built per
     * call.
     */
    @JvmField
    val ACTION_0 = ActionLambda(actionId = 0, arity = 1)

    @JvmField
    val ACTION_18 = ActionLambda(actionId = 18, arity = 1)

  }
}

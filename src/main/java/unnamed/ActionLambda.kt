package unnamed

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
      p as xn3
      Unit
    }
    1 -> {
      (p as gl1).a(false)
      Unit
    }
    2 -> {
      (p as yk1).a
      ll1.b
    }
    3 -> {
      (p as yk1).a
      ll1.b
    }
    4 -> {
      // A null result from sx.F becomes false, so this branch never returns null.
      sx.F(p as tl1) ?: false
    }
    5 -> {
      sx.F(p as tl1) ?: false
    }
    6 -> {
      p as t51
      Unit
    }
    7 -> {
      i60.h(p as t51, w80.f, 0L, 126)
      Unit
    }
    8 -> {
      p as xn3
      Unit
    }
    9 -> {
      // Null input returns Unit; non-null input calls tz5.s() and returns null.
      if (p == null) {
        Unit
      } else {
        tz5.s()
        null
      }
    }
    10 -> {
      (p as k7).a().d = false
      Unit
    }
    11 -> {
      val action = p as k7
      // Copies the current d flag into e; branch 14 does the same.
      action.a().e = action.a().d
      Unit
    }
    12 -> {
      (p as k7).a().c = false
      Unit
    }
    13 -> {
      (p as k7).a().d = false
      Unit
    }
    14 -> {
      val action = p as k7
      action.a().e = action.a().d
      Unit
    }
    15 -> {
      (p as k7).a().c = false
      Unit
    }
    16 -> {
      p as xn3
      Unit
    }
    17 -> {
      // The list needs at least two Number elements; toInt truncates, so 2.7 becomes 2.
      val contentType_1 = p as List<*>
      qo2(
        (contentType_1[0] as Number).toInt(),
        (contentType_1[1] as Number).toInt(),
      )
    }
    18 -> {
      (p as Number).toInt()
      emptyList<Any?>()
    }
    19 -> {
      p as xn3
      Unit
    }
    20 -> {
      val it_5 = p as List<*>
      qq2(
        (it_5[0] as Number).toInt(),
        (it_5[1] as Number).toInt(),
      )
    }
    21 -> {
      p as r25
      Unit
    }
    22 -> {
      p as List<*>
      Unit
    }
    23 -> {
      (p as ua2).a
      Unit
    }
    24 -> {
      val node = p as ao3
      // The node is handed to its b.f0 only while F() is true.
      if (node.F()) {
        node.b.f0(node)
      }
      Unit
    }
    25 -> {
      (p as Number).toLong()
      Unit
    }
    26 -> {
      (p as xb3).E?.invalidate()
      Unit
    }
    27 -> {
      val nodes_3 = p as xb3
      if (nodes_3.F()) {
        val params = nodes_3.A
        if (params == null) {
          nodes_3.X0(true)
        } else {
          // 先保存旧参数, 再比较更新后的参数是否变化
          val old = xb3.I
          old.a = params.a
          old.b = params.b
          old.c = params.c
          old.d = params.d
          old.e = params.e
          old.f = params.f
          old.g = params.g
          // X0(true) runs on both branches, whether or not params exist.
          nodes_3.X0(true)
          // Layout work happens only if at least one of the seven fields changed.
          if (
            old.a != params.a ||
            old.b != params.b ||
            old.c != params.c ||
            old.d != params.d ||
            old.e != params.e ||
            old.f != params.f ||
            old.g != params.g
          ) {
            val layoutNode = nodes_3.m
            val delegate = layoutNode.w
            // S(false) and h0() are skipped when n is 0.
            if (delegate.n > 0) {
              if (delegate.m || delegate.l) {
                layoutNode.S(false)
              }
              delegate.r.h0()
            }
            val owner = layoutNode.i
            if (owner != null) {
              // Throws ClassCastException if the owner is not a c9.
              val androidOwner = owner as c9
              (androidOwner.G.e.b as l93).b(layoutNode)
              // C is set before G(null) runs.
              layoutNode.C = true
              androidOwner.G(null)
            }
          }
        }
      }
      Unit
    }
    28 -> {
      val node = p as be3
      if (node.F()) {
        node.a.x()
      }
      Unit
    }
    else -> {
      // Any id not handled above, including 29, lands here.
      !(p as fi3).F()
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
    val ACTION_1 = ActionLambda(actionId = 1, arity = 1)

    @JvmField
    val ACTION_2 = ActionLambda(actionId = 2, arity = 1)

    @JvmField
    val ACTION_3 = ActionLambda(actionId = 3, arity = 1)

    @JvmField
    val ACTION_4 = ActionLambda(actionId = 4, arity = 1)

    @JvmField
    val ACTION_5 = ActionLambda(actionId = 5, arity = 1)

    @JvmField
    val ACTION_6 = ActionLambda(actionId = 6, arity = 1)

    @JvmField
    val ACTION_7 = ActionLambda(actionId = 7, arity = 1)

    @JvmField
    val ACTION_8 = ActionLambda(actionId = 8, arity = 1)

    @JvmField
    val ACTION_9 = ActionLambda(actionId = 9, arity = 1)

    @JvmField
    val ACTION_10 = ActionLambda(actionId = 10, arity = 1)

    @JvmField
    val ACTION_11 = ActionLambda(actionId = 11, arity = 1)

    @JvmField
    val ACTION_12 = ActionLambda(actionId = 12, arity = 1)

    @JvmField
    val ACTION_13 = ActionLambda(actionId = 13, arity = 1)

    @JvmField
    val ACTION_14 = ActionLambda(actionId = 14, arity = 1)

    @JvmField
    val ACTION_15 = ActionLambda(actionId = 15, arity = 1)

    @JvmField
    val ACTION_16 = ActionLambda(actionId = 16, arity = 1)

    @JvmField
    val ACTION_17 = ActionLambda(actionId = 17, arity = 1)

    @JvmField
    val ACTION_18 = ActionLambda(actionId = 18, arity = 1)

    @JvmField
    val ACTION_19 = ActionLambda(actionId = 19, arity = 1)

    @JvmField
    val ACTION_20 = ActionLambda(actionId = 20, arity = 1)

    @JvmField
    val ACTION_21 = ActionLambda(actionId = 21, arity = 1)

    @JvmField
    val ACTION_22 = ActionLambda(actionId = 22, arity = 1)

    @JvmField
    val ACTION_23 = ActionLambda(actionId = 23, arity = 1)

    @JvmField
    val ACTION_24 = ActionLambda(actionId = 24, arity = 1)

    @JvmField
    val ACTION_25 = ActionLambda(actionId = 25, arity = 1)

    @JvmField
    val ACTION_26 = ActionLambda(actionId = 26, arity = 1)

    @JvmField
    val ACTION_27 = ActionLambda(actionId = 27, arity = 1)

    @JvmField
    val ACTION_28 = ActionLambda(actionId = 28, arity = 1)

    @JvmField
    val ACTION_29 = ActionLambda(actionId = 29, arity = 1)
  }
}

/*
 * Composes a clickable surface and emits one box layout node that holds the caller's content. The
 * modifier is built first from the surface setup, a minimum interactive size, the density-scaled
 * corner radius and a clickable with ripple. The node is then created or reused, given its measure
 * policy, composition locals, key hash and modifier, filled by content, and closed. The
 * reusable-node start and c.end(true) must stay paired around the content call.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.MinimumInteractiveModifier

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class InteractiveBoxContent(
    private val modifier: Modifier,
    private val colors: InteractiveBoxColors,
    private val containerColor: Long,
    private val alpha: Float,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val cornerRadius: Float,
    private val content: ComposableLambda
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(
        c: Composer?,
        v: Int
    ) {
        c as ComposerImpl
        // Bits 0 and 1 of v equal to 2 mean no input changed, so the whole group is skipped when
        // the composer allows it.
        if (((v and 3) xor 2) == 0 && c.isSkipping()) {
            c.skipToGroupEnd()
        } else {
            val minimumSizeLocal = InteractiveLocals.minimumSize
            // The corner radius is converted to pixels with the density of the current composition
            // before it reaches the surface call.
            val modify = Surfaces.surface(
                modifier.then(MinimumInteractiveModifier),
                colors,
                Surfaces.surfaceColor(containerColor, alpha, c),
                (c.consume(UiLocals.density) as Density).toPx(cornerRadius)
            ).clickable(
                interactionSource = interactionSource,
                indication = Ripples.rememberRipple(
                    0f,
                    c,
                    0,
                    7
                ),
                enabled = enabled,
                onClick = onClick
            )
            // Emit a box layout node around the content.
            val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, true)
            val hash = c.compositeKeyHash
            val localMap = c.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(c, modify)
            val factory = UiNodeFactories.nodeConstructor
            c.startReusableNode()
            // A new node is built only while inserting; on recomposition the existing node is
            // reused.
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            Updaters.set(c, measurePolicy, UiNodeFactories.setMeasurePolicy)
            Updaters.set(c, localMap, UiNodeFactories.setLocalMap)
            val setHash = UiNodeFactories.setCompositeKeyHash
            // The key hash is written on first insertion or when it differs from the remembered
            // value.
            if (c.inserting || c.rememberedValue() != hash) {
                NodeUpdates.updateCompositeKeyHash(hash, c, hash, setHash)
            }
            Updaters.set(c, materialized, UiNodeFactories.setModifier)
            // Content is called inside the open node with 0 as its change flags.
            content.invoke(c, 0)
            c.end(true)
        }
    }
}

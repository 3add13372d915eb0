/*
 * Lays out up to three slots as a two-argument lambda taking a composer and a changed mask. The
 * optional start and end slots, each wrapped in SlotContent with its own tint colour, go into the
 * first node. A second node, given a HorizontalAlignElement, holds the always-present middle slot.
 * Both nodes are set up with the same call sequence and the same setters taken from ef0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.HorizontalAlignElement
import kotlin.jvm.internal.Lambda

class SlotLayoutContent(
    @JvmField val startSlot: Function2<*, *, *>?,
    @JvmField val endSlot: Function2<*, *, *>?,
    unusedColor: Long,
    @JvmField val startSlotTintColor: Long,
    @JvmField val endSlotTintColor: Long,
    @JvmField val middleSlotTintColor: Long,
    @JvmField val middleSlot: ne0
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerApi = composer as gg0
        // When the low two bits of changed equal 2 (for example changed = 6) and x() returns true,
        // only L() is called; a mask such as 1 or 3 runs the full body.
        if (((changed as Number).toInt() and 3) == 2 && (composerApi as lg0).x()) {
            (composerApi as lg0).L()
        } else {
            // Outer column holding the slots
            val paddedModifier = androidx.compose.foundation.layout.a.e(r53.a, d7.a_4)
            val columnPolicy = ec0.a(v3.n, composerApi, 0)
            val columnImpl = composerApi as lg0
            val columnKey = columnImpl.P
            val columnLocals = columnImpl.m()
            val columnModifier = pd6.F(composerApi, paddedModifier)
            val nodeFactory = ef0.b
            val impl = composerApi as lg0
            impl.T()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.b0()
            }
            val setPolicy = ef0.e
            mf4.B(composerApi, columnPolicy, setPolicy)
            val setLocals = ef0.d
            mf4.B(composerApi, columnLocals, setLocals)
            val setKeyHash = ef0.f
            // The key-hash setter runs only when impl.O is set or impl.G() differs from the key
            // read before T(); the other three setters always run.
            if (impl.O || impl.G() != columnKey) {
                v81.C(columnKey, impl, columnKey, setKeyHash)
            }
            val setModifier = ef0.c
            mf4.B(composerApi, columnModifier, setModifier)
            impl.Q(-1924971291)
            impl.p(false)
            // Each optional slot sits between impl.Q with its own fixed integer and impl.p(false),
            // so the same call sequence runs whether the slot is null or not.
            impl.Q(-1924961479)
            startSlot?.let {
                val style = ed5.a(9, composerApi)
                val content = e06.I(434448772, SlotContent(0, it), composerApi)
                dc2.a(startSlotTintColor, style, content, composerApi, 384)
            }
            impl.p(false)
            impl.Q(-1924936431)
            endSlot?.let {
                val style = ed5.a(2, composerApi)
                val content = e06.I(-796843771, SlotContent(1, it), composerApi)
                dc2.a(endSlotTintColor, style, content, composerApi, 384)
            }
            impl.p(false)

            // Inner box aligned horizontally for the middle slot
            val alignment = v3.p
            val alignElement = HorizontalAlignElement(alignment)
            // The second node repeats the first node's setup order with nodeFactory and the same
            // setters, but uses the policy from wv.e and the align-element modifier.
            val boxPolicy = wv.e(v3.c, false)
            val boxKey = impl.P
            val boxLocals = impl.m()
            val boxModifier = pd6.F(composerApi, alignElement)
            impl.T()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.b0()
            }
            mf4.B(composerApi, boxPolicy, setPolicy)
            mf4.B(composerApi, boxLocals, setLocals)
            if (impl.O || impl.G() != boxKey) {
                v81.C(boxKey, impl, boxKey, setKeyHash)
            }
            mf4.B(composerApi, boxModifier, setModifier)
            val middleStyle = ed5.a(10, composerApi)
            dc2.a(middleSlotTintColor, middleStyle, middleSlot, composerApi, 0)
            impl.p(true)
            impl.p(true)
        }
        return Unit
    }
}

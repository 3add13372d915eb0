/*
 * Composable content lambda for an icon-selection activity, chosen by kind: kind 0 lays out a
 * padded square box that shows a circular progress indicator while the activity is loading, or
 * otherwise a five-column lazy grid, and any other kind shows a button. Both branches skip when
 * their change flags allow it. Both remember an activity callback and recreate it only when the
 * activity instance changes or nothing is remembered yet.
 */
package unnamed

import com.welrovan.editlib.ChangeIconSelectActivity

class IconSelectContent(
val activity: ChangeIconSelectActivity,
val kind: Int,
) : Function3<Any?, Any?,Any?, Unit> {
    operator override fun invoke(receiver: Any?, composer: Any?, flags: Any?) {
        val empty = ComposerSentinels.EMPTY
        val host = activity
        when( kind) {
            0 -> {
                val padding = receiver as PaddingSpec
                val gg = composer as UiComposer
                val intValue = flags as Int
                // If the padding bits of flags are unset, they are filled in from changed(padding)
                // as 4 or 2. Example: flags 16 with unchanged padding gives 18, and 18 and 0x13 is
                // 18, so the group skips while skipping() holds; changed padding gives 20, which
                // masks to 16, so it recomposes.
                if (((if ((intValue and 6) == 0) intValue or (if ((gg as UiComposerImpl).changed(padding)) 4 else 2) else intValue) and 0x13) == 18
                    && (gg as UiComposerImpl).skipping()) {
                    gg.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.a.e(EmptyModifier.INSTANCE, padding)
                    val square = androidx.compose.foundation.layout.b.b
                    val filled = padded.then(square)
                    val policy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
                    val keyOwner = gg as UiComposerImpl
                    val keyHash = keyOwner.compoundKeyHash
                    val locals = keyOwner.currentLocals()
                    val modifier = ModifierOps.materialize(gg, filled)
                    val nodeFactory = NodeSetters.nodeFactory
                    val lg = gg as UiComposerImpl
                    // The reusable node opened here is closed by endGroup(true) at the end of this
                    // branch; a node is created only while inserting, otherwise the existing one
                    // is reused.
                    lg.startReusableNode()
                    if(lg.inserting){
                        lg.createNode(nodeFactory)
                    } else {
                        lg.useNode()
                    }
                    NodeUpdater.set(gg, policy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(gg, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is reapplied on insertion or when the remembered value differs
                    // from the current hash.
                    if (lg.inserting || lg.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, lg, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(gg, modifier, NodeSetters.setModifier)
                    if(host.getLoading()) {
                        lg.startReplaceGroup(-1545795877)
                        ProgressIndicators.circular(androidx.compose.foundation.layout.a.c(Alignments.indicatorAlignment), 0L, 0.0f, 0L, 0, gg, 0)
                        lg.endGroup(false)
                    } else {
                        lg.startReplaceGroup(-1545624726)
                        val c = FixedColumns(5)
                        val ki = PaddingSpec(8.0f, 8.0f, 8.0f, 8.0f)
                        val modifier2 = ModifierOps.decorate(square, ColorPalette.defaultColor, ShapeSpec(3, 7))
                        // The select callback is rebuilt only when the activity instance changed
                        // or the slot holds the EMPTY sentinel, so recompositions keep the same
                        // callback object.
                        val changed = lg.changedInstance(host)
                        var selectCallback = lg.rememberedValue()
                        if (changed || selectCallback == empty) {
                            selectCallback = ActivityItemCallback(host, 2)
                            lg.updateRememberedValue(selectCallback)
                        }
                        LazyGrids.verticalGrid(c, modifier2, null, ki, null, null, null, false, selectCallback as Function1<Any?, Unit>, gg, 3072, 500)
                        lg.endGroup(false)
                    }
                    lg.endGroup(true)
                }
            }

            else -> {
                receiver as ButtonRowScope
                val gg = composer as UiComposer
                val intValue = flags as Int
                // Skips only when bit 0x10 is set and bit 0x01 is clear, as with flags 16, and the
                // composer is skipping.
                if ((intValue and 0x11) == 16 && (gg as UiComposerImpl).skipping()) {
                    gg.skipToGroupEnd()
                } else {
                    val lg = gg as UiComposerImpl
                    val changed = lg.changedInstance(host)
                    var clickCallback = lg.rememberedValue()
                    if (changed || clickCallback == empty) {
                        clickCallback = ActivityClickCallback(host, 1)
                        lg.updateRememberedValue(clickCallback)
                    }
                    ButtonComposables.button(clickCallback as Function0<Unit>, null, false, null, ButtonContents.content, lg, 196608, 30)
                }
            }
        }
    }
}

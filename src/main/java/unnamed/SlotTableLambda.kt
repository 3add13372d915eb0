/*
 * Composable wrapper for a WrappedComposition with two modes. Mode 0 provides the owner view's
 * composition locals around the content. Any other mode first looks for an inspection set in the
 * view's tags. If the set exists, it registers the slot table there and turns on
 * source-information collection. It then launches two remembered effects keyed on the view, and
 * finally provides the set while composing a mode-0 instance of itself around the same content.
 */
package unnamed

import android.view.View
import com.r.launcher.cool.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SlotTableLambda(
    val owner: WrappedComposition,
    val content: Function2<Composer, Int, Unit>,
    val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // (changed and 3) == 2 means the call is neither forced nor carries changed
                // inputs. If the composer is also skipping, the whole group is skipped.
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    AndroidCompositionLocals.provide(owner.view, content, composer, 0)
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val view = owner.view
                    // The inspection set is taken from the view's tag, or from the parent view's
                    // tag when the view has none. It stays null when neither tag holds a set.
                    var tag = view.getTag(R.id.inspection_slot_table_set)
                    var hashSet = tag as? MutableSet<Any?>
                    if (hashSet == null) {
                        tag = view.parent as? View
                        hashSet =
                            tag?.getTag(R.id.inspection_slot_table_set) as? MutableSet<Any?>
                    }
                    // With a set present, the slot table is recorded in it and recomposition is
                    // forced. Both tables then collect source information, and the writer shares
                    // its table's maps so that source positions are recorded during writes.
                    if (hashSet != null) {
                        val realComposer = composer as ComposerImpl
                        hashSet.add(realComposer.slotTable)
                        realComposer.forceRecomposeScopes = true
                        realComposer.sourceMarkersEnabled = true
                        realComposer.slotTable.collectSourceInformation()
                        realComposer.insertTable.collectSourceInformation()
                        val writer = realComposer.writer
                        val realSlotTable = writer.table
                        writer.sourceInformationMap = realSlotTable.sourceInformationMap
                        writer.calledByMap = realSlotTable.calledByMap
                    }
                    val realComposer2 = composer as ComposerImpl
                    val ownerChanged = realComposer2.changed(owner)
                    var effect = realComposer2.rememberedValue()
                    val empty = DefaultHolder.ZERO
                    // A remembered effect is rebuilt when the owner has changed or nothing has
                    // been stored yet, in which case rememberedValue returns the empty marker.
                    if (ownerChanged || effect === empty) {
                        effect = CompositionEffectLambda(this.owner, null, 0)
                        realComposer2.updateRememberedValue(effect)
                    }
                    EffectLauncher.launchedEffect(realComposer2, view, effect as Function2<in Composer, in Int, Unit>)
                    val ownerChanged2 = realComposer2.changed(owner)
                    var effect2 = realComposer2.rememberedValue()
                    if (ownerChanged2 || effect2 === empty) {
                        // The second effect uses mode 1 of CompositionEffectLambda and is
                        // remembered under the same owner-change rule as the first.
                        effect2 = CompositionEffectLambda(owner, null, 1)
                        realComposer2.updateRememberedValue(effect2)
                    }
                    EffectLauncher.launchedEffect(realComposer2, view, effect2 as Function2<in Composer, in Int, Unit>)
                    // The set is provided under ContextKeys.DEFAULT_KEY even when it is null, and
                    // the inner content is composed through a mode-0 SlotTableLambda.
                    DeviceUtils.provide(
                        ContextKeys.DEFAULT_KEY.provides(hashSet), ComposableLambdaFactory.composableLambda(
                            -1193460702, SlotTableLambda(
                                owner,
                                content,
                                0
                            ), realComposer2
                        ), realComposer2, 56
                    )
                }
            }
        }
    }
}

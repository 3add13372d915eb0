@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.semantics.AppendedSemanticsElement
import kotlin.jvm.internal.Lambda

/** Two-argument lambda whose body is chosen by [kind]. */
class ComposeSwitchLambda(
    @JvmField val kind: Int,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /** Same as the primary constructor; [ignored] is not used. */
    constructor(value1: Any?, value2: Any?, ignored: Int, kind: Int) : this(kind, value1, value2)

    /**
     * The casts of value1, value2, first and second depend on kind, so a value of the wrong type
     * for its kind throws ClassCastException. Every kind returns Unit except 4 and 11.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // This sentinel marks a remembered slot that holds nothing yet. It is compared by identity
        // below.
        val empty = SlotMarkers.empty
        return when (kind) {
            0 -> {
                ComposeHelper.ProvideContent(
                    value1 as AutofillView,
                    value2 as Function2<Any?, Any?, Unit>,
                    first as UiComposer,
                    RecomposeFlags.interleaveBits(1),
                )
                Unit
            }

            1 -> {
                val composer = first as UiComposer
                val flags = (second as Number).toInt()
                val host = value1 as PositionHost
                // The group is skipped only when the low two bits of flags equal 2 and the
                // composer is skipping. For example, flags 6 gives 6 and 3 = 2 and may skip, while
                // flags 7 gives 3 and never skips.
                if ((flags and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val element = AppendedSemanticsElement(StaticLambdas.semanticsProperties, false)
                    val impl = composer as UiComposerImpl
                    val invalid = impl.changed(host)
                    var callback = impl.rememberedValue()
                    // A new callback is made only when host changed or nothing is stored yet.
                    // Otherwise the remembered one is reused, so the modifier gets the same
                    // instance across recompositions.
                    if (invalid || callback === empty) {
                        callback = PositionLambda(host, 1)
                        impl.updateRememberedValue(callback)
                    }
                    val positioned = androidx.compose.ui.layout.a.e(element, callback as Function1<Any?, Unit>)
                    // While the host cannot calculate its position, the content stays in the
                    // layout but is drawn fully transparent.
                    val alpha = if (host.canCalculatePosition) 1.0f else 0.0f
                    // The graphics layer is added only for an alpha other than 1, so the usual
                    // case wraps nothing extra.
                    val modifier = if (alpha != 1.0f) {
                        androidx.compose.ui.graphics.a.b(positioned, alpha, 0.0f, null, true, 126971)
                    } else {
                        positioned
                    }
                    val content = ComposableLambdaFactory.rememberLambda(
                        606497925,
                        WrappedContentLambda(value2 as ContentProvider, 2),
                        impl,
                    )
                    val policy = MeasurePolicies.defaultPolicy
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, modifier)
                    val factory = UiNodeCompanion.nodeFactory
                    // On first composition a node is created from the factory. On recomposition
                    // the existing node is reused in place.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Node properties are set in a fixed order: measure policy, locals, key hash,
                    // then modifier.
                    NodeUpdater.set(impl, policy, UiNodeCompanion.setMeasurePolicy)
                    NodeUpdater.set(impl, localMap, UiNodeCompanion.setLocalMap)
                    val setKeyHash = UiNodeCompanion.setCompositeKeyHash
                    // The key hash is written only when inserting or when the stored value
                    // differs, so an unchanged hash costs no node update.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(impl, materialized, UiNodeCompanion.setModifier)
                    // Content runs between startReusableNode and end(true), so whatever it emits
                    // becomes children of this node.
                    content.invoke(impl, 6)
                    impl.end(true)
                }
                Unit
            }

            2 -> {
                val composer = first as UiComposer
                if (((second as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // The modifier is built from the layout defaults and the given insets, and the
                    // row below measures its content with it.
                    val modifier = androidx.compose.foundation.layout.a.e(
                        androidx.compose.foundation.layout.b.a(LayoutDefaults.first, LayoutDefaults.second),
                        value1 as InsetValues,
                    )
                    val alignment = Alignments.rowAlignment
                    val content = value2 as ContentSlot
                    val policy = RowPolicies.measurePolicy(Arrangements.horizontal, alignment, composer, 54)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodeCompanion.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, policy, UiNodeCompanion.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeCompanion.setLocalMap)
                    val setKeyHash = UiNodeCompanion.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeCompanion.setModifier)
                    // The content receives the row scope as its receiver.
                    content.invoke(RowScopeImpl.INSTANCE, composer, 6)
                    impl.end(true)
                }
                Unit
            }

            3 -> {
                Coroutines.Content(
                    value1 as UiModifier,
                    value2 as Function1<Any?, Unit>,
                    first as UiComposer,
                    RecomposeFlags.interleaveBits(1),
                )
                Unit
            }

            4 -> {
                val holder = first as Holder
                val index = (second as Number).toInt()
                // An index past the end of the list throws IndexOutOfBoundsException. The packed
                // result is rewrapped in a fresh PackedValue.
                val packed = ((value1 as MultiLambda).invoke(holder, (value2 as List<*>)[index]) as PackedValue).packed
                PackedValue(packed)
            }

            5 -> {
                (value1 as ContentRenderer).Render(
                    value2 as ContentState,
                    first as UiComposer,
                    RecomposeFlags.interleaveBits(1),
                )
                Unit
            }

            6 -> {
                StateContent.Content(
                    value1 as ContentState,
                    value2 as ContentSlot,
                    first as UiComposer,
                    RecomposeFlags.interleaveBits(385),
                )
                Unit
            }

            7 -> {
                val composer = first as UiComposer
                if (((second as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val state = value1 as ContentState
                    // The content lambda is remembered so the same instance wraps value2 and state
                    // across recompositions.
                    StateContent.Content(
                        state,
                        ComposableLambdaFactory.rememberLambda(
                            1156688164,
                            MultiCaseLambda(0, value2 as MultiActionLambda, state),
                            composer,
                        ),
                        composer,
                        384,
                    )
                }
                Unit
            }

            8 -> {
                val change = first as PointerInfo
                val position = (second as PointerPosition).packed
                // The pointer is recorded before the event is offered. With no sink the delta is
                // dropped, but the pointer is still tracked.
                TrackerUtils.addPointer(value1 as DoubleBuffer, change)
                val sink = (value2 as ScaleAndLoaderHolder).eventSink
                if (sink != null) {
                    sink.offer(DeltaEvent(position))
                }
                Unit
            }

            9 -> {
                val composer = first as UiComposer
                if (((second as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // The active flag is passed to startReusableGroup, so toggling it starts a
                    // different group.
                    val value = (value1 as ComposeEffectHolder).activeState.value as Boolean
                    val active: Boolean = value
                    val content = value2 as Function2<Any?, Any?, Unit>
                    val impl = composer as UiComposerImpl
                    impl.startReusableGroup(value)
                    // changed is true when active differs from the value recorded by the previous
                    // composition.
                    val changed = impl.changedBoolean(active)
                    impl.startGroup(-869707859)
                    if (active) {
                        content.invoke(impl, 0)
                    } else {
                        // An inactive group must not have emitted any node yet. A non-zero count
                        // ends in a runtime error.
                        if (impl.groupNodeCount != 0) {
                            ComposerUtils.composeRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        // When inserting while inactive nothing is written, so the group stays
                        // empty.
                        if (!impl.inserting) {
                            // If the flag is unchanged and inactive, the previously deactivated
                            // contents are skipped untouched.
                            if (!changed) {
                                impl.skipGroup()
                            } else {
                                // Deactivate the rest of the group and drop its pending invalidations.
                                val reader = impl.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = impl.changeListWriter
                                writer.realizeOperationLocation(false)
                                writer.changeList.operations.push(GroupDeactivation.instance)
                                // Only invalidations between the current group and its end are
                                // removed, so nothing is scheduled for the content being
                                // deactivated.
                                ComposerUtils.removeInvalidationRange(impl.invalidations, start, end)
                                impl.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // The first end closes the inner group, and the second closes the reusable
                    // group.
                    impl.end(false)
                    // Reuse mode ends once the reader is back under the group that started it.
                    if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
                        impl.reusingGroup = -1
                        impl.reusing = false
                    }
                    impl.end(false)
                }
                Unit
            }

            10 -> {
                val composer = first as UiComposer
                val flags = (second as Number).toInt()
                val extractor = value1 as KeyExtractor
                val slot = value2 as ItemKeySlot
                if ((flags and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val itemProvider = extractor.itemProvider.invoke() as LazyItemProvider
                    var index = slot.index
                    val key = slot.key
                    // The cached index is trusted only if it is in range and still holds the same
                    // key. For example, 5 items with index 7, or a moved item, trigger a lookup by
                    // key.
                    if (index >= itemProvider.itemCount || itemProvider.getKey(index) != key) {
                        index = itemProvider.indexOfKey(key)
                        if (index != -1) {
                            // A missing key leaves the stale index in the slot and draws no item.
                            slot.index = index
                        }
                    }
                    val impl = composer as UiComposerImpl
                    if (index != -1) {
                        impl.startGroup(-660479623)
                        BitmapSource.ItemContent(itemProvider, extractor.stateHolder, index, slot.key, impl, 0)
                        impl.end(false)
                    } else {
                        // When the key is gone an empty group is still emitted, under a key
                        // distinct from the content group.
                        impl.startGroup(-660272047)
                        impl.end(false)
                    }
                    val invalid = impl.changed(slot)
                    var effect = impl.rememberedValue()
                    // The effect lambda is rebuilt only when slot changed. The effect is keyed on
                    // the item key, so a new key disposes the old effect.
                    if (invalid || effect === empty) {
                        effect = LambdaDispatcher(slot, 19)
                        impl.updateRememberedValue(effect)
                    }
                    EffectUtils.disposableEffect(key, effect as Function1<Any?, Any?>, impl)
                }
                Unit
            }

            11 -> {
                val scope = first as CollectionMapper
                // Constraints are unwrapped and rewrapped. A result that is not a MeasuredLayout
                // throws.
                val constraints = (second as PackedConstraints).value
                val measureCache = LazyMeasureCache(value1 as KeyExtractor, scope)
                (value2 as Function2<Any?, Any?, Any?>).invoke(measureCache, PackedConstraints(constraints)) as MeasuredLayout
            }

            12 -> {
                val composer = first as UiComposer
                val flags = (second as Number).toInt()
                val flow = value1 as MappedFlow
                if ((flags and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val impl = composer as UiComposerImpl
                    impl.startGroup(-796080049)
                    // With an empty input array the holder is never recreated because of changed
                    // inputs, and it is restored from saved state.
                    val stateHolder = ActivityUtil.rememberSaveable(
                        arrayOfNulls<Any>(0),
                        ComposeSaveableStateHolder.saver,
                        SettingsKeys.initLambda,
                        impl,
                        3072,
                        4,
                    ) as ComposeSaveableStateHolder
                    // The parent registry is refreshed from the current local on every
                    // composition, not only when the holder is created.
                    stateHolder.parentRegistry = impl.consume(SaveableRegistryLocals.localRegistry) as CacheStore
                    impl.end(false)
                    // The holder is published to the flow before value2 runs.
                    flow.holderState.value = stateHolder
                    (value2 as ContentSlot).invoke(flow, composer, 0)
                }
                Unit
            }

            13 -> {
                val composer = first as UiComposer
                if (((second as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    TemplateContent.Content(
                        (value1 as TemplateOwner).template,
                        value2 as Function2<Any?, Any?, Unit>,
                        composer,
                        0,
                    )
                }
                Unit
            }

            14 -> {
                ActivityUtil.ModalContent(
                    value1 as UiModifier,
                    value2 as Function2<Any?, Any?, Unit>,
                    first as UiComposer,
                    RecomposeFlags.interleaveBits(1),
                )
                Unit
            }

            else -> {
                // Any kind outside 0 to 14, including negative ones, lands here.
                TemplateContent.Content(
                    value1 as ContentTemplate,
                    value2 as Function2<Any?, Any?, Unit>,
                    first as UiComposer,
                    RecomposeFlags.interleaveBits(1),
                )
                Unit
            }
        }
    }
}

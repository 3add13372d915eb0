/*
 * Holds sixteen composable, input and measure bodies in one two-argument function object: kinds 0
 * to 14, plus a fallback for any other value. Each body casts the captured value1 and value2 to
 * the types it needs, so kind and captured values must agree or a ClassCastException follows. Most
 * kinds take a Composer and a changed-flags integer. Kinds 4, 8 and 11 take other arguments and
 * return or emit non-UI values. Kinds 1 and 2 emit a layout node directly through the Composer's
 * node calls, and the rest forward to other composables.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package unnamed

import androidx.compose.ui.text.TextStyle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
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
     * Chooses the body by kind. The composable kinds return Unit, kind 4 returns a new PackedValue
     * and kind 11 returns the MeasuredLayout from its measure function.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Composer.Empty is the marker for a slot that holds nothing remembered yet. Kinds 1 and
        // 10 compare against it to decide whether to build their remembered object.
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                // Passes updateChangedFlags(1), a flags value with the lowest bit set. Compose
                // treats that bit as a forced recomposition of the callee, so the callee does not
                // skip.
                ComposeHelper.ProvideContent(
                    value1 as AutofillView,
                    value2 as Function2<Any?, Any?, Unit>,
                    first as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }

            1 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                val host = value1 as PositionHost
                // Flags masked with 3 equal 2 when the caller reports no change and nothing forces
                // recomposition. If the Composer is also skipping, the whole group is skipped. For
                // example, flags 6 gives 6 and 3 = 2, so it may skip, while flags 7 gives 3, so it
                // runs.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val element = AppendedSemanticsElement(StaticLambdas.semanticsProperties, false)
                    val impl = composer
                    // The PositionLambda is rebuilt only when host differs from the last
                    // composition or the slot is still empty. Otherwise the same callback instance
                    // is reused, so the modifier chain stays equal across recompositions.
                    val invalid = impl.changed(host)
                    var callback = impl.rememberedValue()
                    if (invalid || callback === empty) {
                        callback = PositionLambda(host, 1)
                        impl.updateRememberedValue(callback)
                    }
                    val positioned = element.onGloballyPositioned(callback as (LayoutCoordinates) -> Unit)
                    // Content is fully transparent until the host can calculate its position. The
                    // alpha modifier is appended only in that case, so the visible case adds no
                    // extra modifier.
                    val alpha = if (host.canCalculatePosition) 1.0f else 0.0f
                    val modifier = if (alpha != 1.0f) {
                        positioned.alpha(alpha)
                    } else {
                        positioned
                    }
                    // The content provider is wrapped with key 606497925 and tracking on, so
                    // Compose can restart it without recomposing this node.
                    val content = composableLambda(impl, 606497925, true, WrappedContentLambda(value2 as ContentProvider, 2))
                    val policy = MeasurePolicies.defaultPolicy
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node is opened, because they describe the current composition
                    // position.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = impl.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Node order is fixed: open a reusable node, create it on first insertion or
                    // reuse the existing one, then write the policy, locals, key hash and
                    // modifier, emit the children and close the node. Each Updater write targets
                    // the node just opened.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one, so an unchanged node gets no redundant write.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        impl.updateRememberedValue(keyHash)
                        impl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                    // Children are emitted inside the open node, so they become its children.
                    content.invoke(impl, 6)
                    impl.endNode()
                }
                Unit
            }

            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifier combines LayoutDefaults with the InsetValues captured in
                    // value1.
                    val modifier = androidx.compose.foundation.layout.a.e(
                        androidx.compose.foundation.layout.b.a(LayoutDefaults.first, LayoutDefaults.second),
                        value1 as InsetValues,
                    )
                    val alignment = Alignments.rowAlignment
                    val content = value2 as ContentSlot
                    // Builds a row measure policy from the horizontal arrangement and row
                    // alignment. Apart from that, this kind follows the same node sequence as kind
                    // 1, without remembered callbacks or alpha.
                    val policy = RowPolicies.measurePolicy(Arrangements.horizontal, alignment, composer, 54)
                    val impl = composer
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        impl.updateRememberedValue(keyHash)
                        impl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Children receive RowScopeImpl.INSTANCE as their scope, so they run as row
                    // content.
                    content.invoke(RowScopeImpl.INSTANCE, composer, 6)
                    impl.endNode()
                }
                Unit
            }

            3 -> {
                Coroutines.Content(
                    value1 as UiModifier,
                    value2 as Function1<Any?, Unit>,
                    first as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }

            4 -> {
                val holder = first as Holder
                val index = (second as Number).toInt()
                // Applies the MultiLambda to the holder and to the list element at index, then
                // re-wraps the packed result in a new PackedValue. An index outside the list makes
                // the list access throw.
                val packed = ((value1 as MultiLambda).invoke(holder, (value2 as List<*>)[index]) as PackedValue).packed
                PackedValue(packed)
            }

            5 -> {
                (value1 as ContentRenderer).Render(
                    value2 as ContentState,
                    first as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }

            6 -> {
                // Forwards the state and slot with updateChangedFlags(385) rather than the plain
                // forced flag used by the other forwarding kinds.
                StateContent.Content(
                    value1 as ContentState,
                    value2 as ContentSlot,
                    first as Composer,
                    updateChangedFlags(385),
                )
                Unit
            }

            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = value1 as ContentState
                    StateContent.Content(
                        state,
                        composableLambda(composer, 1156688164, true, MultiCaseLambda(0, value2 as MultiActionLambda, state)),
                        composer,
                        384,
                    )
                }
                Unit
            }

            8 -> {
                val change = first as PointerInfo
                val position = (second as PointerPosition).packed
                // Records the pointer change first, then offers a DeltaEvent with the packed
                // position. When the holder has no sink, the event is dropped.
                TrackerUtils.addPointer(value1 as DoubleBuffer, change)
                val sink = (value2 as ScaleAndLoaderHolder).eventSink
                if (sink != null) {
                    sink.offer(DeltaEvent(position))
                }
                Unit
            }

            9 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (value1 as ComposeEffectHolder).activeState.value as Boolean
                    val active: Boolean = value
                    val content = value2 as Function2<Any?, Any?, Unit>
                    val impl = composer
                    // The active flag is the data key of reusable group 207, so switching it
                    // changes the group's identity. The changed result is recorded before the
                    // replaceable group opens.
                    impl.startReusableGroup(207, value)
                    val changed = impl.changed(active)
                    impl.startReplaceableGroup(-869707859)
                    if (active) {
                        // Active content runs with flags 0 and gets no changed information from
                        // this caller.
                        content.invoke(impl, 0)
                    } else {
                        // An inactive group keeps its contents but deactivates them; when the flag
                        // is unchanged the previously deactivated contents are skipped untouched.
                        impl.deactivateToEndGroup(changed)
                    }
                    impl.endReplaceableGroup()
                    impl.endReusableGroup()
                }
                Unit
            }

            10 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                val extractor = value1 as KeyExtractor
                val slot = value2 as ItemKeySlot
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val itemProvider = extractor.itemProvider.invoke() as LazyItemProvider
                    var index = slot.index
                    val key = slot.key
                    // A cached index is trusted only while it is below itemCount and still maps to
                    // the slot's key. Otherwise the key is looked up again. For example, with
                    // index 5 and 5 items the lookup runs, and if the key now sits at 2,
                    // slot.index becomes 2. If the key is gone, the lookup gives -1 and slot.index
                    // keeps its old value.
                    if (index >= itemProvider.itemCount || itemProvider.getKey(index) != key) {
                        index = itemProvider.indexOfKey(key)
                        if (index != -1) {
                            slot.index = index
                        }
                    }
                    val impl = composer
                    if (index != -1) {
                        // Found and missing items use different group keys, so their slot contents
                        // are never mixed. The missing case emits an empty group.
                        impl.startReplaceableGroup(-660479623)
                        BitmapSource.ItemContent(itemProvider, extractor.stateHolder, index, slot.key, impl, 0)
                        impl.endReplaceableGroup()
                    } else {
                        impl.startReplaceableGroup(-660272047)
                        impl.endReplaceableGroup()
                    }
                    val invalid = impl.changed(slot)
                    var effect = impl.rememberedValue()
                    // The effect lambda is remembered per slot and rebuilt only when the slot
                    // object changes or the slot is empty.
                    if (invalid || effect === empty) {
                        effect = LambdaDispatcher(slot, 19)
                        impl.updateRememberedValue(effect)
                    }
                    // The effect is keyed on the item key, so it is disposed and restarted when
                    // the key changes.
                    EffectUtils.disposableEffect(key, effect as Function1<Any?, Any?>, impl)
                }
                Unit
            }

            11 -> {
                val scope = first as CollectionMapper
                val constraints = (second as PackedConstraints).value
                // Each measure call builds a fresh LazyMeasureCache over the extractor and scope.
                // It passes the constraints to the measure function in value2 and casts the result
                // to MeasuredLayout.
                val measureCache = LazyMeasureCache(value1 as KeyExtractor, scope)
                (value2 as Function2<Any?, Any?, Any?>).invoke(measureCache, PackedConstraints(constraints)) as MeasuredLayout
            }

            12 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                val flow = value1 as MappedFlow
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer
                    impl.startReplaceableGroup(-796080049)
                    // Called with an empty inputs array, so the holder persists across
                    // recompositions and is restored through ComposeSaveableStateHolder.saver
                    // instead of being keyed on inputs.
                    val stateHolder = ActivityUtil.rememberSaveable(
                        arrayOfNulls<Any>(0),
                        ComposeSaveableStateHolder.saver,
                        SettingsKeys.initLambda,
                        impl,
                        3072,
                        4,
                    ) as ComposeSaveableStateHolder
                    // The parent registry is reassigned on every composition, so the holder
                    // follows the registry supplied by the current composition locals.
                    stateHolder.parentRegistry = impl.consume(SaveableRegistryLocals.localRegistry) as CacheStore
                    impl.endReplaceableGroup()
                    // The holder is published into the flow's state before the content runs, so
                    // the content can read it.
                    flow.holderState.value = stateHolder
                    (value2 as ContentSlot).invoke(flow, composer, 0)
                }
                Unit
            }

            13 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes the template held by the TemplateOwner together with the content,
                    // with flags 0.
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
                // Forwards the modifier and content with the forced-recompose flag, like kinds 0,
                // 3 and 5.
                ActivityUtil.ModalContent(
                    value1 as UiModifier,
                    value2 as Function2<Any?, Any?, Unit>,
                    first as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }

            else -> {
                // Any kind outside 0 to 14 reaches this branch and treats value1 as a TextStyle.
                TemplateContent.Content(
                    value1 as TextStyle,
                    value2 as Function2<Any?, Any?, Unit>,
                    first as Composer,
                    updateChangedFlags(1),
                )
                Unit
            }
        }
    }
}

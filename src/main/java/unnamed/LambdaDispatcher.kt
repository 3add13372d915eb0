package unnamed

import android.os.CancellationSignal
import android.view.Choreographer
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand

import com.google.common.util.concurrent.ListenableFuture

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 多个单参数回调合并在一个类中，按 [kind] 选择行为，[target] 为回调捕获的对象。
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Builds a kind-10 formatter whose target is the given edit command; the processor argument is
     * not stored.
     */
    constructor(current: EditCommand, applier: EditProcessor) : this(current, 10)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0, 19 and 20 do no work now; each returns a DisposeAction over the target,
            // with sub-codes 0, 4 and 6.
            0 -> DisposeAction(target as EffectSubject, 0)
            1 -> {
                val receiver = p1 as SemanticsReceiver
                val key = SemanticsKeys.handleInfo
                val position = (target as PositionProvider).position()
                val kindOfHandle = HandleKind.Cursor
                // The handle is tagged as a cursor at the position read at call time, so it
                // reflects the provider's position when semantics are built.
                receiver.set(key, HandleInfo(kindOfHandle, position, 2, true))
                Unit
            }
            2 -> {
                val handler = target as TapHandler
                if (handler.enabled) {
                    handler.onTap.invoke()
                }
                Unit
            }
            3 -> {
                // The animation vector of a colour holds alpha, lightness and the two chroma axes.
                val components = p1 as AnimationVector4D
                // Lab ranges: lightness and alpha are clamped to 0..1, and the two chroma axes to
                // -0.5..0.5, before converting from Lab into the target model.
                val lightness = components.v2.coerceIn(0f, 1f)
                val greenRed = components.v3.coerceIn(-0.5f, 0.5f)
                val blueYellow = components.v4.coerceIn(-0.5f, 0.5f)
                val alpha = components.v1.coerceIn(0f, 1f)
                Color(lightness, greenRed, blueYellow, alpha, ColorSpaces.Oklab).convert(target as ColorSpace)
            }
            4 -> {
                // Only a failure cancels the signal; normal completion (null) leaves it untouched.
                if ((p1 as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                Unit
            }
            5 -> {
                val position = (p1 as PackedOffset).packedValue
                val tracker = target as DragTracker
                tracker.lastPosition.value = TrackedPosition(position)
                Unit
            }
            6 -> {
                FrameClock.choreographer.removeFrameCallback(target as Choreographer.FrameCallback)
                Unit
            }
            7 -> {
                (target as ErrorFlagHolder).hasErrors = true
                Unit
            }
            8 -> {
                val node = p1 as TreeNode
                val action: TraversalAction
                // A detached node's subtree is skipped entirely. For an attached node, the linked
                // node is visited with a new kind-8 dispatcher, and its descendants are walked
                // only if it too answers ContinueTraversal. The links are then cleared, so a
                // second pass finds nothing.
                if (!node.baseNode.isAttached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val linked = node.linkedNode
                    action = TraversalAction.ContinueTraversal
                    if (linked != null) {
                        // 对关联节点及其子树执行同样的清理
                        val child = linked as TreeNode
                        val visitor = LambdaDispatcher(target as TraversalRoot, 8)
                        if (visitor.invoke(child) == action) {
                            TreeTraversal.traverseDescendants(child, visitor)
                        }
                    }
                    node.linkedNode = null
                    node.linkedOwner = null
                }
                action
            }
            9 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            10 -> {
                val command = p1 as EditCommand
                // The entry identical to the target gets a " > " marker, and every other entry
                // gets three spaces so the lines stay aligned.
                val responsibleHandler = StringBuilder(if (target as EditCommand === command) " > " else "   ")
                val prompt: String = when (command) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                val line = responsibleHandler.append(prompt).toString()
                line
            }
            11 -> {
                val request = p1 as TypefaceRequest
                val resolver = target as FontLoader
                // Resolves a copy of the request with fontFamily set to null, keeping weight,
                // style, synthesis and cache key.
                resolver.getFont(
                    TypefaceRequest(
                        null,
                        request.fontWeight,
                        request.fontStyle,
                        request.fontSynthesis,
                        request.resourceLoaderCacheKey
                    )
                ).value
            }
            12 -> {
                // 只允许恢复一次
                if (OneShotGuard.started.compareAndSet(false, true)) {
                    (target as ResumableTask).resume(Unit)
                }
                Unit
            }
            13 -> {
                val scope = p1 as DrawingScope
                val layer = target as LayerRenderer
                val clipPath = layer.clipPath
                // The clip applies only when it is enabled, the outline is ready and a path
                // exists; otherwise the block draws unclipped.
                if (layer.clipEnabled && layer.outlineReady && clipPath != null) {
                    val drawBlock = layer.drawBlock
                    val context = scope.drawContext()
                    val size = context.currentSize()
                    context.canvas().save()
                    try {
                        ((context.transform as CanvasTransform).context as CanvasContext).canvas().clipPath(clipPath)
                        drawBlock.invoke(scope)
                    } finally {
                        // Restoring in finally keeps the clip and the saved size from leaking into
                        // later drawing if drawBlock throws.
                        context.canvas().restore()
                        context.restoreSize(size)
                    }
                } else {
                    layer.drawBlock.invoke(scope)
                }
                Unit
            }
            14 -> {
                val scope = p1 as DrawingScope
                val drawer = target as LayerDrawer
                val canvas = scope.drawContext().canvas()
                val onDraw = drawer.onDraw
                // A null onDraw means this layer draws nothing.
                if (onDraw != null) {
                    onDraw.invoke(canvas, scope.drawContext().layer as LayerRenderer)
                }
                Unit
            }
            15 -> {
                val layoutResult = p1 as LayoutResult
                val state = target as TextLayoutState
                // The state is updated before onLayout runs, so the callback sees the new layout.
                state.update(layoutResult)
                val onLayout = state.onLayout
                if (onLayout != null) {
                    onLayout.invoke(layoutResult)
                }
                Unit
            }
            16 -> {
                val reference = p1 as ObserverReference
                val pending = reference.pendingProcessor
                if (pending != null) {
                    reference.attach(pending)
                    reference.pendingProcessor = null
                }
                val registry = target as ObserverRegistry
                val references = registry.references
                val size = references.size
                var index = -1
                if (size > 0) {
                    val content = references.content
                    for (i in 0 until size) {
                        // Removes only the first reference equal to this one. onEmpty fires
                        // whenever the list ends up empty, even if nothing was removed.
                        if (content[i] == reference) {
                            index = i
                            break
                        }
                    }
                }
                if (index >= 0) {
                    references.removeAt(index)
                }
                if (references.isEmpty()) {
                    registry.onEmpty.invoke()
                }
                Unit
            }
            17 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val slot = entry.value as DisposableSlot
                val tracker = target as SlotTracker
                val index = tracker.keyIndexMap.getIndex(key)
                var removed = false
                // An entry whose key has no index below count is disposed, and true is returned so
                // the caller can drop it.
                if (index < 0 || index >= tracker.count) {
                    slot.dispose()
                    removed = true
                }
                removed
            }
            18 -> {
                val floatValue = (p1 as Number).toFloat()
                val state = target as ItemListScrollState
                var consumed = 0f
                // The drag is negated into scroll space. A scroll that moves in a direction the
                // list cannot go is consumed as 0.
                var scroll = -floatValue
                if ((!(scroll < 0f) || state.canScrollForward()) && (!(scroll > 0f) || state.canScrollBackward())) {
                    val pending = state.scrollToBeConsumed
                    // Any pending scroll must be below half a pixel on entry; a larger leftover is
                    // cleared at the end of each call.
                    check(abs(pending) <= 0.5f) { "entered drag with non-zero pending scroll: $pending" }
                    state.scrollToBeConsumed = pending + scroll
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val result = state.measureResult.value as ItemListMeasureResult
                        val preScrollToBeConsumed = state.scrollToBeConsumed
                        // Example: a drag of 3.7 gives a scroll of -3.7, which rounds to a delta
                        // of -4. Any fraction left over stays in scrollToBeConsumed for the next
                        // call.
                        val scrollDelta = preScrollToBeConsumed.roundToInt()
                        val viewportEnd = result.viewportEndOffset
                        val viewportStart = result.viewportStartOffset
                        val orientation = result.orientation
                        val items = result.visibleItems
                        var applied = false
                        // 在不重新测量的情况下直接平移可见项
                        if (!result.remeasureNeeded && !items.isEmpty()) {
                            val firstVisible = result.firstVisibleItem
                            if (firstVisible != null) {
                                val itemSize = firstVisible.sizeWithSpacing
                                val newOffset = result.firstVisibleItemScrollOffset - scrollDelta
                                // The shortcut is used only while the first item stays visible,
                                // meaning the new offset stays within 0 until its size with
                                // spacing. Example: with an offset of 10, an item size of 50 and a
                                // delta of -4, the new offset is 14, which passes.
                                if (newOffset >= 0 && newOffset < itemSize) {
                                    val first = items.first() as PositionedItem
                                    val last = items.last() as PositionedItem
                                    // The shortcut is used only if the edge items have more than
                                    // |delta| of slack past the viewport in the direction of
                                    // travel; otherwise the list remeasures.
                                    val fits = if (scrollDelta < 0) {
                                        min(
                                            ItemOffsets.mainAxisOffset(first, orientation) + first.sizeWithSpacing - viewportStart,
                                            ItemOffsets.mainAxisOffset(last, orientation) + last.sizeWithSpacing - viewportEnd
                                        ) > -scrollDelta
                                    } else {
                                        min(
                                            viewportStart - ItemOffsets.mainAxisOffset(first, orientation),
                                            viewportEnd - ItemOffsets.mainAxisOffset(last, orientation)
                                        ) > scrollDelta
                                    }
                                    if (fits) {
                                        result.firstVisibleItemScrollOffset -= scrollDelta
                                        val size = items.size
                                        for (itemIndex in 0 until size) {
                                            val item = items[itemIndex] as PositionedItem
                                            val offset = item.offset
                                            // The offset packs one coordinate in the high 32 bits
                                            // and one in the low 32 bits. Only the low half is
                                            // shifted by the delta.
                                            item.offset = OffsetPacking.pack(
                                                (offset shr 32).toInt(),
                                                (offset and 0xffffffffL).toInt() + scrollDelta
                                            )
                                            val placeableCount = item.placeables.size
                                            for (placeableIndex in 0 until placeableCount) {
                                                item.animator.findAnimation(placeableIndex, item.key)
                                            }
                                        }
                                        result.consumedScroll = scrollDelta
                                        if (!result.canScrollForward && scrollDelta > 0) {
                                            result.canScrollForward = true
                                        }
                                        state.applyMeasureResult(result, true)
                                        state.scrollInvalidation.value = Unit
                                        // Prefetch receives the amount actually applied, which is
                                        // the value before applying minus whatever is still
                                        // unconsumed.
                                        state.notifyPrefetch(preScrollToBeConsumed - state.scrollToBeConsumed, result)
                                        applied = true
                                    }
                                }
                            }
                        }
                        if (!applied) {
                            val remeasurement = state.remeasurement
                            if (remeasurement != null) {
                                (remeasurement as LayoutRemeasurer).forceRemeasure()
                            }
                            state.notifyPrefetch(preScrollToBeConsumed - state.scrollToBeConsumed, state.currentLayoutInfo())
                        }
                    }
                    // A remainder over half a pixel counts as unconsumed. It is removed from the
                    // result and cleared, so only what was applied gets reported back, with its
                    // sign negated again.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        scroll -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                    consumed = scroll
                }
                -consumed
            }
            19 -> DisposeAction(target as LayoutEffectSubject, 4)
            20 -> DisposeAction(target as ScopeEffectSubject, 6)
            21 -> {
                val floatValue = (p1 as Number).toFloat()
                val state = target as ItemLayoutScrollState
                var consumed = 0f
                var scroll = -floatValue
                if ((!(scroll < 0f) || state.canScrollForward()) && (!(scroll > 0f) || state.canScrollBackward())) {
                    val pending = state.scrollToBeConsumed
                    check(abs(pending) <= 0.5f) { "entered drag with non-zero pending scroll: $pending" }
                    state.scrollToBeConsumed = pending + scroll
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val result = state.measureResult.value as ItemLayoutMeasureResult
                        val preScrollToBeConsumed = state.scrollToBeConsumed
                        val scrollDelta = Math.round(preScrollToBeConsumed)
                        val approachResult = state.approachResult
                        // The main result is tried first. The approach result is tried only if
                        // that succeeds, and both must succeed to skip a remeasure.
                        val appliedToMain = result.tryApplyScrollDelta(scrollDelta, !state.hasLookaheadOccurred)
                        val applied = if (appliedToMain && approachResult != null) {
                            approachResult.tryApplyScrollDelta(scrollDelta, true)
                        } else {
                            appliedToMain
                        }
                        if (applied) {
                            state.applyMeasureResult(result, state.hasLookaheadOccurred, true)
                            state.scrollInvalidation.value = Unit
                            state.notifyPrefetch(preScrollToBeConsumed - state.scrollToBeConsumed, result)
                        } else {
                            val remeasurement = state.remeasurement
                            if (remeasurement != null) {
                                (remeasurement as LayoutRemeasurer).forceRemeasure()
                            }
                            state.notifyPrefetch(preScrollToBeConsumed - state.scrollToBeConsumed, state.currentLayoutInfo())
                        }
                    }
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        scroll -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                    consumed = scroll
                }
                -consumed
            }
            22 -> {
                (target as ListenableFuture<*>).cancel(false)
                Unit
            }
            23 -> {
                (target as MutableVector<Any?>).add(p1)
                true
            }
            // Printing the collection itself as "(this)" keeps a self-containing collection from
            // recursing.
            24 -> if (p1 === target as Collection<*>) "(this)" else p1.toString()
            25 -> {
                (target as DrawDelegate).draw(p1 as DrawingScope)
                Unit
            }
            26 -> {
                ((target as ValueSender) as ValueChannel).accept(p1)
                Unit
            }
            27 -> {
                (target as CommandProcessor).process(p1 as ElementVisitor)
                Unit
            }
            28 -> {
                (target as (Canvas, Any?) -> Any?).invoke(p1 as Canvas, null)
                Unit
            }
            else -> {
                // The holder's parent registry decides what can be saved; with no parent registry,
                // every value is accepted.
                val predicate = (target as ComposeSaveableStateHolder).valueValidator
                if (predicate != null) predicate.contains(p1) else true
            }
        }
    }
}

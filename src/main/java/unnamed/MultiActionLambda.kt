package unnamed

import android.content.Context
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * One Function1 whose [kind] selects the action. Each branch casts owner and target to its own
 * types, so a mismatched pair throws ClassCastException when invoked.
 */
class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Marks the registry disposed and releases every entry's pending value under the registry
     * lock. It then clears the list and stops the controller after the lock is released. Entries
     * whose weak reference was cleared are skipped.
     */
    private fun disposeObservers(o: Any?): Any? {
        val registry = owner as ObserverRegistry
        synchronized(registry.lock) {
            registry.disposed = true
            val observers = registry.observers
            val size = observers.size
            // The size check keeps the do-while from reading index 0 of an empty list.
            if (size > 0) {
                val content = observers.content
                var i = 0
                do {
                    val entry = (content[i] as WeakReference<*>).get() as ObservedEntry?
                    if (entry != null) {
                        val pending = entry.pending
                        if (pending != null) {
                            entry.release(pending)
                            entry.pending = null
                        }
                    }
                } while (++i < size)
            }
            registry.observers.clear()
        }
        (target as ViewHost).session.controller.stop()
        return Unit
    }

    private fun removeFrameAwaiter(o: Any?): Any? {
        val queue = owner as FrameCallbackQueue
        val awaiter = target as FrameAwaiter
        synchronized(queue.lock) {
            queue.callbacks.remove(awaiter)
        }
        return Unit
    }

    /**
     * When the last waiter is removed, pendingCount is reset to 0 under the same lock, so no count
     * remains while the queue is empty.
     */
    private fun removeWaiter(o: Any?): Any? {
        val queue = owner as AwaitQueue
        val lock = queue.lock
        val waiter = target as Waiter
        synchronized(lock) {
            queue.waiters.remove(waiter)
            if (queue.waiters.isEmpty()) {
                queue.pendingCount.set(0)
            }
        }
        return Unit
    }

    private fun abortHandle(o: Any?): Any? {
        // The cast requires an IOException; the value is otherwise unused.
        o as IOException
        val resourceOwner = owner as ResourceOwner
        val handle = target as ResourceHandle
        synchronized(resourceOwner) {
            handle.markFailed()
        }
        return Unit
    }

    private fun removePendingWaiter(o: Any?): Any? {
        val handle = owner as ResourceHandle
        val lock = handle.lock
        val waiter = target as PendingWaiter
        synchronized(lock) {
            (handle.waiters as ArrayList<Any?>).remove(waiter)
        }
        return Unit
    }

    /**
     * A non-cancellation cause is added as suppressed to the existing close cause, and a
     * CancellationException is dropped. With no existing close cause, null is stored whatever o
     * is. For example, target X and o an IOException store X with that IOException suppressed. The
     * state becomes ShutDown in every case.
     */
    private fun recordCloseCause(o: Any?): Any? {
        val recomposer = owner as RecomposerCore
        val lock = recomposer.stateLock
        synchronized(lock) {
            var cause = o as Throwable?
            var closeCause = target as Throwable?
            if (closeCause != null) {
                if (cause != null) {
                    if (cause is CancellationException) {
                        cause = null
                    }
                    if (cause != null) {
                        closeCause.addSuppressed(cause)
                    }
                }
            } else {
                closeCause = null
            }
            recomposer.closeCause = closeCause
            recomposer.stateFlow.update(null, RecomposerState.ShutDown)
        }
        return Unit
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val context = owner as Context
                // The callbacks are registered on the application context. The returned
                // DisposeAction keeps the original context and the callbacks.
                val applicationContext = context.applicationContext
                val callbacks = target as ImageVectorCacheCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeAction(0, context, callbacks)
            }
            1 -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = target as ResourceIdCacheCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeAction(1, context, callbacks)
            }
            2 -> {
                val textInput = owner as PlatformTextInput
                val host = target as ViewHost
                val listener = ListenerLambda(host, 1)
                return ObserverRegistry(textInput, listener)
            }
            3 -> return disposeObservers(o)
            4 -> {
                val popup = owner as PopupWindowLayout
                // The provider is set first so that updatePosition uses it.
                popup.setPositionProvider(target as PopupPositioner)
                popup.updatePosition()
                return SimpleDisposable(0)
            }
            5 -> return removeFrameAwaiter(o)
            6 -> {
                (owner as ChoreographerFrameClock).choreographer.removeFrameCallback(target as FrameAwaiter)
                return Unit
            }
            7 -> {
                PlacementContext.placeAt(o as PlacementContext, owner as MeasuredPlaceable, (target as OffsetNode).offset)
                return Unit
            }
            8 -> {
                (owner as CallbackHub).listeners.unregister(target as CallbackToken)
                return Unit
            }
            9 -> return removeWaiter(o)
            10 -> {
                val keyEvent = (o as ComposeKeyEvent).nativeKeyEvent
                var handled = false
                // The event is reported handled only for key code 4 with event type 1 while the
                // handle state is Selection. That case also clears the selection.
                if ((owner as TextFieldStateHolder).handleState() == SelectionHandleState.Selection &&
                    keyEvent.keyCode == 4 && KeyEvents.type(keyEvent) == 1
                ) {
                    (target as TextSelectionManager).deselect(null)
                    handled = true
                }
                return handled
            }
            11 -> return abortHandle(o)
            12 -> {
                // Drag ended: compute the fling velocity, reset the tracker and report the stop.
                val change = o as PointerChange
                val tracker = owner as PlanarVelocityTracker
                val yTracker = tracker.yTracker as AxisVelocityTracker
                val xTracker = tracker.xTracker as AxisVelocityTracker
                VelocityTracking.addChange(tracker, change)
                val node = target as DragGestureNode
                val maxFling = (ComposeShared.currentValueOf(node, CompositionLocals.localViewConfiguration) as ViewConfig)
                    .maximumFlingVelocity()
                val maximumVelocity = VelocityPacking.pack(maxFling, maxFling)
                // This test also rejects NaN, because NaN > 0 is false. Both axes use the same
                // maximum, so they pass or fail together.
                if (!(Velocities.x(maximumVelocity) > 0.0f) || !(Velocities.y(maximumVelocity) > 0.0f)) {
                    Checks.illegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + Velocities.format(maximumVelocity)
                    )
                    throw NullPointerException()
                }
                val velocity = VelocityPacking.pack(
                    xTracker.velocity(Velocities.x(maximumVelocity)),
                    yTracker.velocity(Velocities.y(maximumVelocity))
                )
                (xTracker.samples as Array<VelocitySample?>).fill(null)
                // Samples are cleared only after the velocity is read, so the next drag starts
                // with an empty history.
                xTracker.index = 0
                (yTracker.samples as Array<VelocitySample?>).fill(null)
                yTracker.index = 0
                tracker.accumulatedPosition = 0L
                // Without a channel, the velocity is still computed and the trackers are still
                // reset.
                val channel = node.channel
                if (channel != null) {
                    // NaN on either axis is replaced by 0 before sending, so receivers never see
                    // NaN.
                    val settled = VelocityPacking.pack(
                        if (Velocities.x(velocity).isNaN()) 0.0f else Velocities.x(velocity),
                        if (!Velocities.y(velocity).isNaN()) Velocities.y(velocity) else 0.0f
                    )
                    channel.offer(DragStoppedEvent(settled))
                }
                return Unit
            }
            13 -> {
                (owner as HandleRegistry).unregister(target as RegistryHandle)
                return Unit
            }
            14 -> {
                val resolver = owner as FontResolver
                val request = target as TypefaceRequest
                val fontFamily = request.fontFamily
                val typefaces = resolver.loaderHolder.loader as PlatformTypefaces
                val fontStyle = request.fontStyle
                val fontWeight = request.fontWeight
                val result: TypefaceResult?
                if (fontFamily == null || fontFamily is DefaultFontFamily) {
                    result = TypefaceResult(typefaces.createDefault(fontWeight, fontStyle))
                } else if (fontFamily is GenericFontFamily) {
                    result = TypefaceResult(typefaces.createNamed(fontFamily, fontWeight, fontStyle))
                } else {
                    result = null
                }
                if (result != null) {
                    return result
                }
                Errors.stateError("Could not load font")
                return null
            }
            15 -> {
                val registration = owner as CallbackRegistration
                val callback = target as RegisteredCallback
                registration.dispatcher.register(callback)
                // Marked active only after the dispatcher registration. The DisposeAction receives
                // the same pair.
                registration.activeState.value = true
                return DisposeAction(2, registration, callback)
            }
            16 -> return removePendingWaiter(o)
            17 -> {
                val scope = o as PlacementContext
                val items = owner as ArrayList<*>
                val size = items.size
                for (i1 in 0 until size) {
                    val item = items[i1] as MeasuredGridItem
                    val placeables = item.placeables
                    // Items must be positioned before placement: a mainAxisOffset still at
                    // Int.MIN_VALUE reaches checkFailed.
                    if (item.mainAxisOffset == Int.MIN_VALUE) {
                        Errors.checkFailed("position() should be called first")
                        return null
                    }
                    val placeableCount = placeables.size
                    for (i2 in 0 until placeableCount) {
                        val placeable = placeables[i2] as MeasuredPlaceable
                        val offset = item.offset
                        // The animator is prepared for each placeable index before that placeable
                        // is placed at offset plus visualOffset.
                        item.animator.prepare(i2, item.key)
                        PlacementContext.placeRelativeAt(scope, placeable, IntOffsets.plus(offset, item.visualOffset))
                    }
                }
                (target as ObservedState).value
                return Unit
            }
            18 -> {
                val set = owner as TrackedSet
                val items = set.items
                val element = target
                // The element is removed at once, and the DisposeAction keeps both the set and the
                // element.
                items.remove(element)
                return DisposeAction(3, set, element)
            }
            19 -> return recordCloseCause(o)
            20 -> {
                (owner as ResumeContinuation).resumeValue(o)
                val listener = target as ValueListener?
                listener?.onValue(o)
                return Unit
            }
            21 -> {
                val insets = o as WindowInsetsValue
                val holder = owner as InsetsHolder
                val base = target as WindowInsetsValue
                // Each incoming inset replaces the holder's value with the fixed base combined
                // with it.
                val combined = CombinedInsets(base, insets)
                holder.current.value = combined
                return Unit
            }
            22 -> {
                val delta = o as DragDelta
                val dragScope = owner as ScrollDragScope
                val logic = target as ScrollLogic
                val offset = delta.offset
                // One component of the delta is set to 0 depending on orientation, so only the
                // scroll axis is applied.
                val axisDelta = if (logic.orientation == ScrollOrientation.Horizontal) {
                    Offsets.copyWith(offset, 0.0f, 1)
                } else {
                    Offsets.copyWith(offset, 0.0f, 2)
                }
                val scrollLogic = dragScope.logic
                // The source must be set before it is read by applyToScroll below.
                scrollLogic.latestSource = 1
                val overscroll = scrollLogic.overscroll
                // Overscroll is used only when the content can scroll in at least one direction.
                // Otherwise the delta is dispatched directly.
                if (overscroll != null &&
                    (scrollLogic.scrollableState.canScrollForward() || scrollLogic.scrollableState.canScrollBackward())
                ) {
                    overscroll.applyToScroll(axisDelta, scrollLogic.latestSource, scrollLogic.performScroll)
                } else {
                    ScrollLogic.dispatchScroll(scrollLogic, scrollLogic.scrollScope, axisDelta, 1)
                }
                return Unit
            }
            23 -> {
                val change = o as PointerChange
                val handler = owner as SelectionGestureHandler
                val position = change.position
                val adjustment = target as SelectionAdjustment?
                val manager = handler.manager as TextSelectionManager
                var consumed = false
                // The selection is updated only when enabled, with non-empty text and an available
                // layout result. The change is consumed only in that case.
                if (manager.enabled() && manager.value().annotatedString.text.length != 0) {
                    val state = manager.state
                    if (state != null && state.layoutResult() != null) {
                        handler.updateSelection(manager.value(), position, false, adjustment)
                        consumed = true
                    }
                }
                if (consumed) {
                    change.consume()
                }
                return Unit
            }
            24 -> {
                PlacementContext.placeAt(o as PlacementContext, owner as MeasuredPlaceable, (target as PositionNode).position)
                return Unit
            }
            25 -> {
                // D-pad keys from a physical keyboard move focus; the center key shows the keyboard.
                val keyEvent = (o as ComposeKeyEvent).nativeKeyEvent
                val focusOwner = owner
                val device = keyEvent.device
                var handled = false
                // Events from virtual devices, devices without the checked source, or with the
                // excluded source stay unhandled.
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    KeyEvents.type(keyEvent) == 2 && keyEvent.source != 257
                ) {
                    if (KeyCodes.matches(19, keyEvent)) {
                        handled = (focusOwner as androidx.compose.ui.focus.b).d(5)
                    } else if (KeyCodes.matches(20, keyEvent)) {
                        handled = (focusOwner as androidx.compose.ui.focus.b).d(6)
                    } else if (KeyCodes.matches(21, keyEvent)) {
                        handled = (focusOwner as androidx.compose.ui.focus.b).d(3)
                    } else if (KeyCodes.matches(22, keyEvent)) {
                        handled = (focusOwner as androidx.compose.ui.focus.b).d(4)
                    } else if (KeyCodes.matches(23, keyEvent)) {
                        val controller = (target as TextFieldStateHolder).keyboardController
                        if (controller != null) {
                            (controller as KeyboardControllerImpl).show()
                        }
                        // The center key reports handled even when there is no keyboard
                        // controller.
                        handled = true
                    }
                }
                return handled
            }
            26 -> {
                val menu = o as ContextMenuBuilder
                val manager = owner as TextSelectionManager
                val editableState = manager.editableState
                val collapsed = TextRanges.collapsed(manager.value().selection)
                val menuState = target as MenuState
                // Items 1 and 2 need a non-collapsed selection, and item 1 also needs an editable
                // field.
                val cutEnabled = !collapsed && (editableState.value as Boolean)
                ContextMenuBuilder.addItem(menu, MenuItemLabel(1), cutEnabled, MenuItemAction(menuState, manager, 0))
                ContextMenuBuilder.addItem(menu, MenuItemLabel(2), !collapsed, MenuItemAction(menuState, manager, 1))
                val pasteEnabled: Boolean
                // Item 3 needs an editable field and a primary clip with a text MIME type. A
                // missing clipboard or clip description disables it.
                if (editableState.value as Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val description = (clipboard as AndroidClipboard).clipboardManager.primaryClipDescription
                        pasteEnabled = description?.hasMimeType("text/*") ?: false
                    } else {
                        pasteEnabled = false
                    }
                } else {
                    pasteEnabled = false
                }
                ContextMenuBuilder.addItem(menu, MenuItemLabel(3), pasteEnabled, MenuItemAction(menuState, manager, 2))
                // Item 4 is disabled only when the selection spans the whole text. For example,
                // text "abc" selected 0..3 has length 3, so it is disabled.
                val selectAllEnabled =
                    TextRanges.length(manager.value().selection) != manager.value().annotatedString.text.length
                ContextMenuBuilder.addItem(menu, MenuItemLabel(4), selectAllEnabled, MenuItemAction(menuState, manager, 3))
                return Unit
            }
            27 -> {
                val scope = owner as ComposeCoroutineScope
                // UNDISPATCHED runs the sync lambda in the caller's frame until its first
                // suspension.
                val start = CoroutineStartMode.UNDISPATCHED
                val host = target as TransitionStateHost
                CoroutineBuilders.launch(scope, null, start, StateSyncLambda(host, null), 1)
                return SimpleDisposable(2)
            }
            28 -> {
                val host = owner as TransitionStateHost
                val listener = target as TransitionListener
                host.listeners.add(listener)
                return DisposeAction(4, host, listener)
            }
            else -> {
                val result = o as TypefaceResult
                val cacheOwner = owner as TypefaceCache
                val lock = cacheOwner.lock as CacheLock
                val request = target as TypefaceRequest
                synchronized(lock) {
                    val cacheable = result.cacheable
                    val cache = cacheOwner.cache as ResultCache
                    // Cacheable results are stored under the request. Non-cacheable ones remove
                    // any earlier entry for that request. Both paths run under the cache lock.
                    if (cacheable) {
                        cache.put(request, result)
                    } else {
                        cache.remove(request)
                    }
                }
                return Unit
            }
        }
    }
}
